/*
 * Holds an id, a name and a value, and prints them joined by commas; for example, id 5, name "a"
 * and value "b" print as "5,a,b".
 */
package app.ui;

/**
 * An id, name and value, written comma-delimited by toString.
 */
final class DelimitedRecord {
    public DelimitedRecord(final long id, final String name, final String value) {
        super();
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public DelimitedRecord(final String id, final String name, final String value) {
        super();
        // A null id becomes 0, while non-numeric text such as "x" makes Long.valueOf throw
        // NumberFormatException.
        if (id == null) {
            this.id = 0;
        } else {
            this.id = Long.valueOf(id);
        }
        this.name = name;
        this.value = value;
    }

    long id;
    String name;
    String value;

    @Override
    public final String toString() {
        return id + "," + name + "," + value;
    }
}
