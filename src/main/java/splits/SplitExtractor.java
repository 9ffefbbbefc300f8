/*
 * Copies named entries out of a split's zip into one folder and calls the listener once for each
 * requested entry, in the set's iteration order. If the zip can't be opened, the IOException
 * propagates before any listener call. Once the zip is open it stays open for the whole loop and
 * is closed even if the listener throws.
 */
package splits;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts entries of a split into its folder.
 */
public final class SplitExtractor {

    public final File folder;

    public SplitExtractor(final File folder) {
        this.folder = folder;
    }

    /**
     * Writes each entry into the folder and reports whether it was written. An entry that the zip
     * lacks, or that fails to copy, is reported as not written.
     */
    public void extract(final SplitFile split, final Set entries, final FileExtractionListener listener) throws IOException {
        try (ZipFile zip = new ZipFile(split.file)) {
            // The raw Set is cast without a check, so an element that isn't an ExtractedEntry
            // fails with ClassCastException when the loop reaches it.
            for (final ExtractedEntry entry : (Set<ExtractedEntry>) entries) {
                // The name is resolved against the folder; if the name includes a directory that
                // doesn't exist, the copy throws and the entry is reported as not written.
                final File file = new File(folder, entry.name);
                final ZipEntry zipEntry = zip.getEntry(entry.name);
                boolean written = false;
                if (zipEntry != null) {
                    try (InputStream in = zip.getInputStream(zipEntry)) {
                        // REPLACE_EXISTING overwrites a file left by an earlier run. Without it,
                        // the copy would throw FileAlreadyExistsException and the entry would
                        // count as not written.
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        written = true;
                    } catch (final IOException e) {
                        // reported to the listener as not written
                    }
                }
                listener.onFileExtracted(entry, file, written);
            }
        }
    }

}
