/*
 * Checks that closing the main window ends the program with exit code 0, by running it in a
 * separate JVM through this class's main. Also calls the worker's encodeBase64 directly with a
 * source that does not exist and checks that the destination is left untouched.
 */
package dorrodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Closing the main window, and a source that cannot be opened when the worker encodes it.
 */
public class ProgramExitTest extends WindowDriver
{
	@Rule public TemporaryFolder m_tTemp = new TemporaryFolder();

	/** Run in a child JVM: starts the program and closes its main window. */
	public static void main(String[] pa_sArgs) throws Exception
	{
		ProgramExitTest lc_tDriver = new ProgramExitTest();

		lc_tDriver.launch();
		onEdt(() -> {
			lc_tDriver.m_tView.dispatchEvent(new WindowEvent(lc_tDriver.m_tView, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		// If closing the window did not end the JVM within ten seconds, exit code 3 makes the
		// parent test fail.
		Thread.sleep(10000);
		System.exit(3);
	}

	@Test public void closingMainWindowExitsWithZero() throws Exception
	{
		// Starts the same java binary with the same class path. inheritIO lets the child's output
		// appear in the test log.
		Process lc_tChild = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), ProgramExitTest.class.getName()).inheritIO().start();

		// waitFor returns false if the child is still running after 60 seconds.
		assertEquals(true, lc_tChild.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, lc_tChild.exitValue());
	}

	@Test public void encodeOfUnopenableSourceKeepsDestination() throws Exception
	{
		// DorroDorWorker is an inner class, so it needs a DorroDorApp instance to be created.
		DorroDorApp.DorroDorWorker lc_tWorker = new DorroDorApp().new DorroDorWorker();
		File lc_tMissing = new File(m_tTemp.getRoot(), "missing.bin");
		File lc_tNew = new File(m_tTemp.getRoot(), "new.b64"), lc_tOld = m_tTemp.newFile("old.b64");

		Files.write(lc_tOld.toPath(), "kept".getBytes("US-ASCII"));
		// With a source that does not exist, encodeBase64 returns false, creates no new file and
		// leaves an existing destination's contents as they were.
		assertFalse(lc_tWorker.encodeBase64(lc_tMissing.getPath(), 0, lc_tNew.getPath()));
		assertFalse(lc_tNew.exists());
		assertFalse(lc_tWorker.encodeBase64(lc_tMissing.getPath(), 0, lc_tOld.getPath()));
		assertEquals("kept", new String(Files.readAllBytes(lc_tOld.toPath()), "US-ASCII"));
	}
}
