/*
 * Pairs a name with one number in public final fields set once; nothing is validated.
 */
package app.model;

/**
 * A contact read from the phone: display name and one phone number.
 */
public class ContactEntry {
    public final String name;
    public final String number;

    public ContactEntry(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
