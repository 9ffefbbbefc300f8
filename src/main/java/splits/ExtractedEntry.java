/*
 * Immutable entry name, used both as the key for the zip lookup and as the output file name.
 */
package splits;

/**
 * One entry of a split's zip, extracted under its own name.
 */
public final class ExtractedEntry {

    public final String name;

    public ExtractedEntry(final String name) {
        this.name = name;
    }

}
