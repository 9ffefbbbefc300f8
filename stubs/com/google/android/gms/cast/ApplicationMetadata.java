// Stand-in: the cast framework's application metadata, used here only as a type.
package com.google.android.gms.cast;

/**
 * Empty here; the real class carries the receiver app's id and name.
 */
public final class ApplicationMetadata {
}
