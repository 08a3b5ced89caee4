/*
 * Drives the program's window as a user would, through WindowDriver: each test launches it, adds
 * files through the choosers, picks destination folders, presses Start, Cancel or Copy, and then
 * checks list contents, field texts, button states, the Current progress bar, the summary dialog,
 * the log and the files written. Test inputs are random bytes in a per-test temporary folder.
 * Component state is only read on the event thread via onEdt.
 */
package dorrodor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Random;
import java.util.ResourceBundle;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of the window, worked through its own buttons and dialogs.
 */
public class DorroDorAppTest extends WindowDriver
{
	/**
	 * Expected titles, dialog texts and log markers come from the same bundles the program reads,
	 * so the assertions do not hard-code its wording.
	 */
	private static final ResourceBundle m_tViewTexts = ResourceBundle.getBundle(DorroDorConstants.FSA_FILE_VIEW_RESOURCES);
	private static final ResourceBundle m_tMessages = ResourceBundle.getBundle(DorroDorConstants.FSA_FILE_LOCALIZED_MESSAGES);

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so files from one test never
	 * reach another.
	 */
	@Rule public TemporaryFolder m_tTemp = new TemporaryFolder();

	/**
	 * The generator is seeded with the size, so a given size always yields the same bytes. An
	 * existing file of that name is overwritten.
	 */
	private File file(String pa_sName, int pa_iSize) throws Exception
	{
		byte[] lc_tBytes = new byte[pa_iSize];

		new Random(pa_iSize).nextBytes(lc_tBytes);
		return Files.write(m_tTemp.getRoot().toPath().resolve(pa_sName), lc_tBytes).toFile();
	}

	/**
	 * The tests expect null, not an empty array, once a list has been emptied.
	 */
	private Object[] entries(String pa_sList) throws Exception
	{
		JList<?> lc_tList = find(pa_sList);

		return onEdt(() -> ((DorroDorListModel) lc_tList.getModel()).elements());
	}

	private String text(String pa_sName) throws Exception
	{
		JTextComponent lc_tField = find(pa_sName);

		return onEdt(() -> lc_tField.getText());
	}

	private void destination(String pa_sTab, File pa_tFolder) throws Exception
	{
		click("jButton" + pa_sTab + "SelectDestination");
		choose(pa_tFolder);
	}

	/** Waits for the summary dialog and reads the Current bar under it as value/maximum. */
	private String currentBarUnderSummary() throws Exception
	{
		JProgressBar lc_tBar = find("jProgressBarCurrent");

		// The bar is read only after the summary dialog shows, so it holds its state at the end of
		// the run, not a value from mid-way.
		showingDialogWith(JOptionPane.class);
		return onEdt(() -> lc_tBar.getValue() + "/" + lc_tBar.getMaximum());
	}

	@Test public void startShowsWindowWithTabsFromBundle() throws Exception
	{
		launch();
		JTabbedPane lc_tTabs = find("jTabbedPaneFiles");

		assertEquals(m_tViewTexts.getString("Form.title"), onEdt(() -> m_tView.getTitle()));
		// The tab titles are fixed words, not bundle texts.
		assertEquals("Encrypt Decrypt Log", onEdt(() -> lc_tTabs.getTitleAt(0) + " " + lc_tTabs.getTitleAt(1) + " " + lc_tTabs.getTitleAt(2)));
		assertTrue(enabled("jButtonEncryptAdd") && enabled("jButtonDecryptSelectDestination"));
	}

	@Test public void encryptListAddRemoveClear() throws Exception
	{
		listJob("Encrypt");
	}

	@Test public void decryptListAddRemoveClear() throws Exception
	{
		listJob("Decrypt");
		// The Encrypt list stays empty after the Decrypt tab's job, so each tab keeps its own
		// list.
		assertEquals(null, entries("jListEncrypt"));
	}

	private void listJob(String pa_sTab) throws Exception
	{
		// Created out of name order, so the sorted list in the model is really checked.
		File lc_tC = file("c.txt", 3), lc_tA = file("a.txt", 1), lc_tB = file("b.txt", 2);
		String lc_sList = "jList" + pa_sTab;
		JList<?> lc_tList;

		launch();
		lc_tList = find(lc_sList);
		click("jButton" + pa_sTab + "Add");
		choose(lc_tC, lc_tA);
		click("jButton" + pa_sTab + "Add");
		// These paths run through "x/.." and resolve to b.txt and to a.txt, which is already
		// listed. The expected three entries show that paths are made canonical, duplicates are
		// dropped and entries are sorted.
		choose(new File(m_tTemp.newFolder("x"), "../b.txt"), new File(m_tTemp.getRoot(), "x/../a.txt"));
		assertArrayEquals(new Object[] {lc_tA.getCanonicalPath(), lc_tB.getCanonicalPath(), lc_tC.getCanonicalPath()}, entries(lc_sList));
		// Adding selects nothing, so Remove stays disabled.
		assertFalse(enabled("jButton" + pa_sTab + "Remove"));

		// Removing the last entry (index 2) moves the selection to the new last entry, index 1.
		// Removing index 0 keeps the selection at 0, which is now b.txt.
		onEdt(() -> { lc_tList.setSelectedIndex(2); return null; });
		click("jButton" + pa_sTab + "Remove");
		assertArrayEquals(new Object[] {lc_tA.getCanonicalPath(), lc_tB.getCanonicalPath()}, entries(lc_sList));
		assertEquals(1, (int) onEdt(() -> lc_tList.getSelectedIndex()));
		onEdt(() -> { lc_tList.setSelectedIndex(0); return null; });
		click("jButton" + pa_sTab + "Remove");
		assertArrayEquals(new Object[] {lc_tB.getCanonicalPath()}, entries(lc_sList));
		assertEquals(0, (int) onEdt(() -> lc_tList.getSelectedIndex()));

		click("jButton" + pa_sTab + "Clear");
		assertEquals(null, entries(lc_sList));
		// An empty list disables Clear and Remove.
		assertFalse(enabled("jButton" + pa_sTab + "Clear") || enabled("jButton" + pa_sTab + "Remove"));
	}

	@Test public void destinationShowsFolderAndRefusesUnwritable() throws Exception
	{
		File lc_tFolder = m_tTemp.newFolder("out");
		// Named through "." so that the chooser's own listing holds no entry to replace it with.
		File lc_tLocked = new File(m_tTemp.newFolder("locked"), ".")
		{
			@Override public boolean canWrite()
			{
				return false;
			}
		};

		launch();
		for (String lc_sTab : new String[] {"Encrypt", "Decrypt"})
		{
			// The field shows the canonical path, and Start stays disabled while no file is
			// listed.
			destination(lc_sTab, lc_tFolder);
			assertEquals(lc_tFolder.getCanonicalPath(), text("jTextField" + lc_sTab + "Destination"));
			assertFalse(enabled("jButtonProgressStart"));

			// A folder that cannot be written to brings up an error dialog and leaves the earlier
			// destination in place.
			destination(lc_sTab, lc_tLocked);
			assertEquals(m_tMessages.getString("dialogTextNotWriteableError"), dismissMessage());
			assertEquals(lc_tFolder.getCanonicalPath(), text("jTextField" + lc_sTab + "Destination"));
		}
		// A file on Decrypt, together with the Decrypt destination set above, is enough to enable
		// Start.
		click("jButtonDecryptAdd");
		choose(file("a.txt", 1));
		assertTrue(enabled("jButtonProgressStart"));
	}

	@Test public void startNeedsFileAndDestinationOnOneTabAndCopyNeedsLog() throws Exception
	{
		launch();
		click("jButtonEncryptAdd");
		choose(file("a.txt", 1));
		destination("Decrypt", m_tTemp.newFolder("out"));
		// Start needs a file and a destination on the same tab, and Copy stays disabled before any
		// run.
		assertFalse(enabled("jButtonProgressStart") || enabled("jButtonLogCopy"));
	}

	@Test public void encodeWritesBase64OfEachFile() throws Exception
	{
		// gone.bin is kept back for the second run below.
		File lc_tSmall = file("small.bin", 100), lc_tLarge = file("large.bin", 300000), lc_tGone = file("gone.bin", 5);
		File lc_tOut = m_tTemp.newFolder("out");
		String lc_sLog;

		launch();
		click("jButtonEncryptAdd");
		choose(lc_tSmall, lc_tLarge);
		destination("Encrypt", lc_tOut);
		click("jButtonProgressStart");
		assertEquals("100/100", currentBarUnderSummary());
		// The summary line is succeeded/total followed by the bundle text, one line per tab that
		// ran.
		assertEquals("2/2 " + m_tMessages.getString("dialogTextResultEncryption") + "\n", dismissMessage());
		for (File lc_tFile : new File[] {lc_tSmall, lc_tLarge})
		{
			// Each output keeps its source's name in the destination folder and holds standard
			// Base64 with no line breaks, read as US-ASCII.
			assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(lc_tFile.toPath())),
					new String(Files.readAllBytes(new File(lc_tOut, lc_tFile.getName()).toPath()), "US-ASCII"));
		}
		lc_sLog = text("jTextAreaLog");
		// With limit -1 the trailing empty piece is kept, so the piece count minus one equals the
		// number of " ... OK" lines. Two such lines give 3 pieces, hence 2.
		assertEquals(2, lc_sLog.split(" \\.\\.\\. " + m_tMessages.getString("localizedMessageResultOk") + "\n", -1).length - 1);

		// The list still holds both earlier files. Deleting the third file's source before Start
		// makes it fail while the other two succeed, giving 2/3.
		click("jButtonEncryptAdd");
		choose(lc_tGone);
		assertTrue(lc_tGone.delete());
		click("jButtonProgressStart");
		assertEquals("2/3 " + m_tMessages.getString("dialogTextResultEncryption") + "\n", dismissMessage());
	}

	@Test public void decodeWithAndWithoutLineBreaksBesideEncode() throws Exception
	{
		File lc_tPlain = file("plain.bin", 100), lc_tWrapped = file("wrapped.bin", 300000);
		File lc_tEncoded = m_tTemp.newFolder("encoded"), lc_tOut = m_tTemp.newFolder("out");
		File lc_tWrappedText = new File(lc_tEncoded, "wrapped.bin"), lc_tPlainText = new File(lc_tEncoded, "plain.bin");
		File lc_tNoBase64 = Files.write(new File(lc_tEncoded, "hello.txt").toPath(), "hello".getBytes()).toFile();

		Files.write(lc_tPlainText.toPath(), Base64.getEncoder().encode(Files.readAllBytes(lc_tPlain.toPath())));
		// The MIME encoder wraps lines with CRLF, which the next assertion confirms, so decoding
		// must skip line breaks. hello.txt is text that is not Base64.
		Files.write(lc_tWrappedText.toPath(), Base64.getMimeEncoder().encode(Files.readAllBytes(lc_tWrapped.toPath())));
		assertTrue(new String(Files.readAllBytes(lc_tWrappedText.toPath())).contains("\r\n"));

		launch();
		click("jButtonDecryptAdd");
		choose(lc_tPlainText, lc_tWrappedText, lc_tNoBase64);
		destination("Decrypt", lc_tOut);
		// An Encrypt job is set up as well, so one Start runs both tabs and the summary has two
		// lines.
		click("jButtonEncryptAdd");
		choose(file("e.bin", 10));
		destination("Encrypt", m_tTemp.newFolder("encrypted"));
		click("jButtonProgressStart");
		// In path order wrapped.bin is the last file decoded, and the bar ends with both value and
		// maximum at its size in bytes.
		assertEquals(lc_tWrappedText.length() + "/" + lc_tWrappedText.length(), currentBarUnderSummary());
		// hello.txt fails to decode, giving 2 of 3.
		assertEquals("1/1 " + m_tMessages.getString("dialogTextResultEncryption") + "\n2/3 "
				+ m_tMessages.getString("dialogTextResultDecryption") + "\n", dismissMessage());
		assertArrayEquals(Files.readAllBytes(lc_tPlain.toPath()), Files.readAllBytes(new File(lc_tOut, "plain.bin").toPath()));
		assertArrayEquals(Files.readAllBytes(lc_tWrapped.toPath()), Files.readAllBytes(new File(lc_tOut, "wrapped.bin").toPath()));
	}

	@Test public void cancelStopsRunAndRemovesPartialFile() throws Exception
	{
		File lc_tBig = m_tTemp.newFile("big.bin"), lc_tOut = m_tTemp.newFolder("out");
		File lc_tTarget = new File(lc_tOut, "big.bin");

		try (RandomAccessFile lc_tFile = new RandomAccessFile(lc_tBig, "rw"))
		{
			// 400L << 20 is 419430400 bytes of zeros, so the run is still going when the test acts
			// on it.
			lc_tFile.setLength(400L << 20);
		}
		launch();
		click("jButtonEncryptAdd");
		choose(lc_tBig);
		destination("Encrypt", lc_tOut);
		click("jButtonProgressStart");
		// The output file appearing means the worker has started writing it.
		waitFor(() -> lc_tTarget.exists());
		for (String lc_sButton : new String[] {"jButtonEncryptAdd", "jButtonEncryptSelectDestination", "jButtonDecryptAdd", "jButtonProgressStart"})
		{
			assertFalse(lc_sButton, enabled(lc_sButton));
		}
		click("jButtonProgressCancel");
		// The cancelled file does not count as done, so the summary reads 0/1.
		assertEquals("0/1 " + m_tMessages.getString("dialogTextResultEncryption") + "\n", dismissMessage());
		// Polled, since the cancel entry can reach the log after the dialog has shown.
		waitFor(() -> text("jTextAreaLog").contains(m_tMessages.getString("localizedMessageCancelled")));
		// The partly written output is deleted on cancel, and the buttons return to their idle
		// states.
		assertFalse(lc_tTarget.exists());
		assertTrue(enabled("jButtonEncryptAdd") && enabled("jButtonProgressStart") && false == enabled("jButtonProgressCancel"));
	}

	@Test public void copyPutsLogOnClipboard() throws Exception
	{
		launch();
		assertFalse(enabled("jButtonLogCopy"));
		click("jButtonEncryptAdd");
		choose(file("a.txt", 7));
		destination("Encrypt", m_tTemp.newFolder("out"));
		click("jButtonProgressStart");
		dismissMessage();
		// The clipboard is read as a string and must equal the whole log text.
		click("jButtonLogCopy");
		assertEquals(text("jTextAreaLog"), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}
}
