/*
 * Exercises the split install path under Robolectric. One test checks that a CallbackDispatcher
 * over an InstallManagerModule hands out one shared InstallManager. The others drive SplitCopyTask
 * in two roles: as a copier of requested zip entries into a folder, and as a reporter whose
 * onVerified, onComplete and onError calls become a broadcast or listener updates.
 */
package cast.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import install.InstallManager;
import install.InstallManagerModule;
import install.InstallSessionState;
import splits.ExtractedEntry;
import splits.SplitExtractor;
import splits.SplitFile;

@RunWith(RobolectricTestRunner.class)
public class SplitInstallTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void moduleProvidesTheApplicationsManager() {
        final Object manager = new CallbackDispatcher(new InstallManagerModule(application)).get();
        assertTrue(manager instanceof InstallManager);
        // Two dispatchers over two separate modules must still yield the very same object, so the
        // manager is shared rather than built per module.
        assertSame(manager, new CallbackDispatcher(new InstallManagerModule(application)).get());
    }

    @Test
    public void extractionWritesEntriesAndClearsFlagOnFailure() throws Exception {
        final File zip = folder.newFile("split.zip");
        // Each entry's content is its own name in UTF-8, so an extracted file can be checked
        // against its name alone.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (final String name : new String[] {"a.dex", "b.so", "c.arsc"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes("UTF-8"));
            }
        }
        final File target = folder.newFolder("out");
        final Set<File> files = new HashSet<>();
        final AtomicBoolean ok = new AtomicBoolean(true);
        final SplitCopyTask task = new SplitCopyTask(new SplitExtractor(target), new SplitFile(zip), files, ok);
        // Insertion order is a.dex, missing.dex, c.arsc: b.so is in the zip but never requested,
        // and missing.dex is requested but absent from it.
        final LinkedHashSet<ExtractedEntry> entries = new LinkedHashSet<>();
        entries.add(new ExtractedEntry("a.dex"));
        entries.add(new ExtractedEntry("missing.dex"));
        entries.add(new ExtractedEntry("c.arsc"));
        try (ZipFile zipFile = new ZipFile(zip)) {
            task.process(zipFile, entries);
        }
        assertArrayEquals("a.dex".getBytes("UTF-8"), Files.readAllBytes(new File(target, "a.dex").toPath()));
        assertArrayEquals("c.arsc".getBytes("UTF-8"), Files.readAllBytes(new File(target, "c.arsc").toPath()));
        assertFalse(new File(target, "b.so").exists());
        // The set holds the target path of every requested entry, missing.dex included, even
        // though no file was written for it.
        assertEquals(Set.of(new File(target, "a.dex"), new File(target, "missing.dex"), new File(target, "c.arsc")), files);
        // The flag starts true and is expected false because missing.dex was not found; c.arsc
        // comes after it and was still written, so one missing entry does not stop the rest.
        assertFalse(ok.get());
    }

    @Test
    public void verificationBroadcastsOnce() {
        final InstallManager manager = InstallManager.getInstance(application);
        final Intent intent = new Intent("splits.installed");
        final SplitCopyTask task = new SplitCopyTask(manager, new InstallSessionState(3, 2, 0), intent, application);
        task.onVerified();
        // The second call must send nothing more; it is expected only to log under the
        // InstallManager tag.
        task.onVerified();
        final List<Intent> sent = shadowOf(application).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getBooleanExtra("triggered_from_app_after_verification", false));
        assertEquals("Splits copied and verified more than once.", ShadowLog.getLogsForTag("InstallManager").get(0).msg);
    }

    @Test
    public void completionAndErrorReachListenersOnTheMainLooper() {
        final InstallManager manager = InstallManager.getInstance(application);
        final List<String> states = new ArrayList<>();
        manager.addListener(state -> states.add(state.sessionId + ":" + state.status + ":" + state.errorCode));
        final SplitCopyTask task = new SplitCopyTask(manager, new InstallSessionState(3, 2, 0), null, application);
        task.onComplete();
        task.onError(-7);
        // Nothing has arrived yet, so both calls post their updates to the main Looper rather than
        // calling listeners inline.
        assertTrue(states.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Traced: onComplete yields status 5 with error 0, and onError(-7) yields status 6
        // carrying -7, both for session 3 and in call order.
        assertEquals(List.of("3:5:0", "3:6:-7"), states);
    }

}
