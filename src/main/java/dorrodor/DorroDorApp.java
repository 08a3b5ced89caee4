/*
 * Runs a Swing desktop tool that Base64-encodes the files of one list (the "encrypt" side) and
 * decodes the files of another (the "decrypt" side) into two chosen destination directories. The
 * button callbacks fill the lists and destinations through file choosers. Start creates a
 * DorroDorWorker, which copies the lists and destinations from the view in init() and then
 * processes them off the event thread in doInBackground(): all encoding first, then all decoding,
 * with progress and log lines sent to the view. When the worker ends, done() builds a summary and
 * calls handleWorkerThreadFinished, which unlocks the GUI. Cancel reaches the worker through the
 * shared m_tWorkerThread field.
 */
package dorrodor;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import com.migcomponents.migbase64.Base64;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * Acts as the application and as the receiver of the view's callbacks. startup() passes this
 * object to the view twice, once for each of the two roles it implements.
 */
public class DorroDorApp extends SingleFrameApplication implements DorroDorGuiConnector, WindowListener {

    // worker thread (SwingWorker) to handle the encryption / decryption
    class DorroDorWorker extends SwingWorker
    {
        /**
         * File lists as the view hands them over. Only String entries are processed, and any other
         * entry is skipped without a log line.
         */
        private Object[] m_tEncryptFiles = null;
        private Object[] m_tDecryptFiles = null;
        private String m_sEncryptDir = null;
        private String m_sDecryptDir = null;
        /**
         * Success counters, reset at the start of their phase and read by done() for the
         * "ok/amount" summary.
         */
        private int m_iEncryptedOk = 0;
        private int m_iDecryptedOk = 0;
        /**
         * Number of entries in each list, set at the start of doInBackground() whether or not each
         * entry turns out to be a processable file.
         */
        private int m_iEncryptedAmount = 0;
        private int m_iDecryptedAmount = 0;


        // provides a kind of constructor...
        public void init()
        {
            // Must run before execute(), as handleButtonStart does, because doInBackground() reads
            // only these fields and never queries the lists again.
            m_tDecryptFiles = m_tView.getDecryptFiles();
            m_tEncryptFiles = m_tView.getEncryptFiles();
            m_sDecryptDir = m_tView.getDecryptDestination();
            m_sEncryptDir = m_tView.getEncryptDestination();
        }


        /**
         * Encodes every file of the encrypt list and then decodes every file of the decrypt list.
         * The counters lc_iCount and lc_iToGo run across both phases; for example, 3 files to
         * encode and 2 to decode give a total of 5 and a countdown shown as 5, 4, 3, 2, 1.
         */
        @Override
        public Object doInBackground() {
            File lc_tFile = null;
            int lc_iCount = 0;
            int lc_iSize = 0;
            int lc_iToGo = 0;
            int lc_iLength = 0;
            String lc_sDestinationFileName = null;
            // Joins the destination directory and the source's bare file name, so sources in
            // different folders with equal names map to the same destination file.
            String lc_sSeparator = System.getProperty("file.separator");
            String lc_sFileName = null;
            String lc_sLogMessage = null;

            // A null list counts as an empty one.
            m_iEncryptedAmount = null != m_tEncryptFiles ? m_tEncryptFiles.length : 0;
            m_iDecryptedAmount = null != m_tDecryptFiles ? m_tDecryptFiles.length : 0;
            lc_iSize = m_iDecryptedAmount + m_iEncryptedAmount;
            lc_iToGo = lc_iSize;

            // With no entries at all, nothing is touched, and done() still runs and reports an
            // empty message.
            if(0 < lc_iSize)
            {
                m_tView.initTotalProgress(lc_iSize);
                m_tView.setProgressTotalString(Integer.toString(lc_iSize));

                if(null != m_tEncryptFiles && 0 < m_tEncryptFiles.length)
                {
                    m_tView.setProgressModeString(getLocalizedString("localizedModeEncrpyting"));
                    m_iEncryptedOk = 0;

                    for(Object lc_tFileName : m_tEncryptFiles)
                    {
                        // Cancel is checked before each file, and the return skips the log line
                        // and progress step for every file still queued.
                        if(true == isCancelled())
                        {
                            return null;
                        }

                        // The post-decrement shows the count that includes the current file, so
                        // with 5 entries the first file shows "5". It also decrements for entries
                        // that are then skipped.
                        m_tView.setProgressCurrentString(Integer.toString(lc_iToGo--));

                        // Entries that are not Strings are skipped without a log line or a
                        // total-progress step, so the total bar can stop short of its maximum.
                        if(lc_tFileName instanceof String)
                        {
                            if(null != (lc_sFileName = (String) lc_tFileName))
                            {
                                lc_sLogMessage = getLocalizedString("localizedMessageEncrpyting") + " " + lc_sFileName + " > ";

                                if(null != (lc_tFile = new File(lc_sFileName)))
                                {
                                    if(true == lc_tFile.isFile())
                                    {
                                        // For example, "/out" and "/in/a.txt" give "/out/a.txt",
                                        // which overwrites any file of that name.
                                        lc_sDestinationFileName = m_sEncryptDir + lc_sSeparator + lc_tFile.getName();
                                        lc_iLength = (int) lc_tFile.length();
                                        lc_sLogMessage += lc_sDestinationFileName + " ... ";

                                        m_tView.setCurrentFile(lc_sFileName);
                                        // The current bar's range is the source size in bytes;
                                        // encodeBase64 advances it by bytes read, not by bytes
                                        // written.
                                        m_tView.initCurrentProgress(lc_iLength);

                                        // A false result is split into cancelled or error by
                                        // asking isCancelled(), since encodeBase64 itself reports
                                        // only true or false.
                                        if(true == encodeBase64(lc_sFileName, lc_iLength, lc_sDestinationFileName))
                                        {
                                            m_iEncryptedOk++;
                                            lc_sLogMessage += getLocalizedString("localizedMessageResultOk");
                                        }
                                        else
                                        {
                                            if(true == isCancelled())
                                            {
                                                lc_sLogMessage += getLocalizedString("localizedMessageCancelled");
                                            }
                                            else
                                            {
                                                lc_sLogMessage += getLocalizedString("localizedMessageResultError");
                                            }
                                        }
                                    }

                                    // Also logged when the source is not a regular file, such as a
                                    // directory or a vanished path; the line then ends after " > "
                                    // with no result text.
                                    m_tView.addLogMessage(lc_sLogMessage);

                                    // lc_iCount is not reset between phases, so after 3 encoded
                                    // files the first decoded file sets the total bar to 4.
                                    if(false == isCancelled()) // if not cancelled -> total progress
                                    {
                                        m_tView.setTotalProgress(++lc_iCount);
                                    }
                                }
                            }
                        }
                    }
                }

                // Same flow as the encode phase, continuing the shared countdown and total
                // counter.
                if(null != m_tDecryptFiles && 0 < m_tDecryptFiles.length)
                {
                    m_tView.setProgressModeString(getLocalizedString("localizedModeDecrpyting"));
                    m_iDecryptedOk = 0;

                    for(Object lc_tFileName : m_tDecryptFiles)
                    {
                        if(true == isCancelled())
                        {
                            return null;
                        }

                        m_tView.setProgressCurrentString(Integer.toString(lc_iToGo--));

                        if(lc_tFileName instanceof String)
                        {
                            lc_sFileName = (String) lc_tFileName;
                            lc_sLogMessage = getLocalizedString("localizedMessageDecrpyting") + " " + lc_sFileName + " > ";

                            if(null != (lc_tFile = new File(lc_sFileName)))
                            {
                                if(true == lc_tFile.isFile())
                                {
                                    // The decoded file keeps the encoded file's name, so no
                                    // extension is removed or added.
                                    lc_sDestinationFileName = m_sDecryptDir + lc_sSeparator + lc_tFile.getName();
                                    lc_iLength = (int) lc_tFile.length();
                                    lc_sLogMessage += lc_sDestinationFileName + " ... ";

                                    m_tView.setCurrentFile(lc_sFileName);
                                    m_tView.initCurrentProgress(lc_iLength);

                                    if(true == decodeBase64(lc_sFileName, lc_iLength, lc_sDestinationFileName))
                                    {
                                        m_iDecryptedOk++;
                                        lc_sLogMessage += getLocalizedString("localizedMessageResultOk");
                                    }
                                    else
                                    {
                                        if(true == isCancelled())
                                        {
                                            lc_sLogMessage += getLocalizedString("localizedMessageCancelled");
                                        }
                                        else
                                        {
                                            lc_sLogMessage += getLocalizedString("localizedMessageResultError");
                                        }
                                    }
                                }

                                m_tView.addLogMessage(lc_sLogMessage);

                                if(false == isCancelled()) // if not cancelled -> total progress
                                {
                                    m_tView.setTotalProgress(++lc_iCount);
                                }
                            }
                        }
                    }
                }
            }

            return null;
        }


        /**
         * Runs on the event thread once the background work ends, including after a cancel. A
         * phase appears in the summary only if its list was non-empty, for example "2/3" followed
         * by the localized text. Amounts count every list entry, so a cancelled run reports its
         * successes against the full list size.
         */
        @Override
        protected void done() {
            String lc_sMessage = "";

            if(0 < getEncryptedAmount())
            {
                lc_sMessage += getEncryptedOk() + "/" + getEncryptedAmount() + " " + getLocalizedString("dialogTextResultEncryption") + "\n";
            }

            if(0 < getDecryptedAmount())
            {
                lc_sMessage += getDecryptedOk() + "/" + getDecryptedAmount() + " " + getLocalizedString("dialogTextResultDecryption") + "\n";
            }

            handleWorkerThreadFinished(lc_sMessage);
        }


        /**
         * These getters are read by done(), while the background thread writes the fields.
         */
        public int getEncryptedOk()
        {
            return m_iEncryptedOk;
        }


        public int getEncryptedAmount()
        {
            return m_iEncryptedAmount;
        }


        public int getDecryptedOk()
        {
            return m_iDecryptedOk;
        }


        public int getDecryptedAmount()
        {
            return m_iDecryptedAmount;
        }


        /**
         * Writes the whole array; an IOException is caught and dropped, and the caller gets no
         * result.
         */
        private void writeBytes(FileOutputStream pa_tStream, byte[] pa_tBytes)
        {
            try
            {
                pa_tStream.write(pa_tBytes);
            }
            catch(IOException lc_tException)
            {

            }
        }


        /**
         * Deleting and then creating leaves an empty file at the path. Both results and any
         * IOException are ignored, so the FileOutputStream opened afterwards is what actually
         * decides whether output can be written.
         */
        private void createNewFile(String pa_sFileName)
        {
            File lc_tFile;

            lc_tFile = new File(pa_sFileName);

            if(null != lc_tFile)
            {
                try
                {
                    lc_tFile.delete();
                    lc_tFile.createNewFile();
                }
                catch(IOException lc_tException)
                {

                }
            }
        }


        /**
         * Removes the partial output of a cancelled run. The result of delete() is ignored.
         */
        private void deleteFile(String pa_sFileName)
        {
            File lc_tFile;

            lc_tFile = new File(pa_sFileName);

            if(null != lc_tFile)
            {
                lc_tFile.delete();
            }
        }


        /**
         * True for the characters that Base64.decode counts: the 64 of the alphabet and '='. It
         * skips all others, such as line separators.
         */
        private boolean isBase64Character(byte pa_bCharacter)
        {
            // A byte of 0x80 or above is negative in Java and fails the first test. Among 1 to
            // 127, isLetterOrDigit holds only for A-Z, a-z and 0-9. So '\r', '\n', spaces and NUL
            // are not counted.
            return 0 < pa_bCharacter && (true == Character.isLetterOrDigit(pa_bCharacter) || '+' == pa_bCharacter || '/' == pa_bCharacter || '=' == pa_bCharacter);
        }


        /**
         * Reads the source in chunks of BYTE_BUFFER_CHUNK_SIZE, encodes each chunk without line
         * separators, and appends the text to the destination. A full chunk of 131070 bytes gives
         * 43690 groups, which is 174760 characters with no '='. Returns true when the loop ends
         * without an IOException, but a cancel seen at the end turns the result into false and
         * deletes the output.
         */
        public final boolean encodeBase64(String pa_sSourceFileName, int pa_iLength, String pa_sDestinationFileName)
        {
            boolean lc_bResult = false;
            byte[] lc_tInputBytes = new byte[BYTE_BUFFER_CHUNK_SIZE];
            int lc_iBytesRead = 0;
            long lc_lTotalBytesRead = 0;
            FileInputStream lc_tFileInputStream = null;
            FileOutputStream lc_tFileOutputStream = null;

            if(null != pa_sSourceFileName && null != pa_sDestinationFileName)
            {
                try
                {
                    // A missing or unreadable source throws FileNotFoundException into the outer
                    // catch, so the result stays false and the destination is never touched.
                    if(null != (lc_tFileInputStream = new FileInputStream(pa_sSourceFileName)))
                    {
                        // preparing output (clear file)...
                        createNewFile(pa_sDestinationFileName);

                        try
                        {
                            // This catch covers opening the output and every read and write. After
                            // such an error the loop is left, the partly written destination stays
                            // on disk, and the result stays false.
                            if(null != (lc_tFileOutputStream = new FileOutputStream(pa_sDestinationFileName)))
                            {
                                // lc_iBytesRead starts at 0 so the loop is entered. It stops on -1
                                // from read() or on a cancel, and the cancel is also checked
                                // between chunks.
                                while(-1 != lc_iBytesRead && false == isCancelled())
                                {
                                    byte[] lc_tEncodedBytes = null;

                                    // fill the buffer...
                                    lc_iBytesRead = lc_tFileInputStream.read(lc_tInputBytes);
                                    // read() returns -1 at end of file; Math.max keeps that -1 out
                                    // of the running total.
                                    lc_lTotalBytesRead += Math.max(0, lc_iBytesRead);

                                    // set current progress...
                                    if(false == isCancelled())
                                    {
                                        // The long total is cast to int for the view, matching the
                                        // int range given to initCurrentProgress.
                                        m_tView.setCurrentProgress((int) lc_lTotalBytesRead);
                                    }

                                    if(0 < lc_iBytesRead)
                                    {
                                        // encode only the *important* part of the buffer without any wrap and filling zeros
                                        if(BYTE_BUFFER_CHUNK_SIZE != lc_iBytesRead)
                                        {
                                            // The short last chunk is copied into an exact-size
                                            // array because the buffer's tail still holds bytes
                                            // from the previous read. For example, a 1000-byte
                                            // file encodes to 334 groups, which is 1336
                                            // characters.
                                            byte[] lc_tChunkBytes = new byte[lc_iBytesRead];

                                            if(null != lc_tChunkBytes)
                                            {
                                                System.arraycopy(lc_tInputBytes, 0, lc_tChunkBytes, 0, lc_iBytesRead);
                                                lc_tEncodedBytes = Base64.encodeToByte(lc_tChunkBytes, false);
                                            }
                                        }
                                        else // -> encode buffer as is, also without wrap, so all pieces form one line
                                        {
                                            lc_tEncodedBytes = Base64.encodeToByte(lc_tInputBytes, false);
                                        }

                                        // write encoded byte stream...
                                        if(null != lc_tEncodedBytes)
                                        {
                                            lc_tFileOutputStream.write(lc_tEncodedBytes, 0, lc_tEncodedBytes.length);
                                        }
                                    }
                                }

                                // Reached both at end of file and when the loop condition sees a
                                // cancel; the cancel case is turned back into false below.
                                lc_bResult = true;
                            }
                        }
                        catch(IOException lc_tException)
                        {

                        }
                    }
                }
                catch(IOException lc_tException)
                {

                }
            }

            // close the streams
            if(null != lc_tFileOutputStream)
            {
                // Flush comes before close; errors from either are ignored and do not change the
                // result.
                try
                {
                    lc_tFileOutputStream.flush();
                    lc_tFileOutputStream.close();
                }
                catch(IOException lc_tException)
                {

                }
            }

            if(null != lc_tFileInputStream)
            {
                try
                {
                    lc_tFileInputStream.close();
                }
                catch(IOException lc_tException)
                {

                }
            }

            // Checked after both streams are closed so the destination can be deleted. A cancel
            // arriving after the last chunk was written still discards a complete file.
            if(true == isCancelled())
            {
                deleteFile(pa_sDestinationFileName);
                lc_bResult = false;
            }

            return lc_bResult;
        }


        /**
         * Mirror of encodeBase64, fed with encoded text in chunk-sized pieces. The destination is
         * emptied only after the source opened, so a missing source leaves an existing destination
         * untouched. Text whose characters do not form whole groups of 4 is no Base64 and ends in
         * false.
         */
        public final boolean decodeBase64(String pa_sSourceFileName, int pa_iLength, String pa_sDestinationFileName)
        {
            boolean lc_bResult = false;
            byte[] lc_tInputBytes = new byte[BYTE_BUFFER_CHUNK_SIZE];
            int lc_iBytesRead = 0;
            int lc_iFilled = 0;
            // Number of Base64 characters moved to the buffer's front from the previous full
            // buffer, to be completed by the next read.
            int lc_iCarried = 0;
            int lc_iCut = 0;
            long lc_lTotalBytesRead = 0;
            FileInputStream lc_tFileInputStream = null;
            FileOutputStream lc_tFileOutputStream = null;

            if(null != pa_sSourceFileName && null != pa_sDestinationFileName)
            {
                try
                {
                    if(null != (lc_tFileInputStream = new FileInputStream(pa_sSourceFileName)))
                    {
                        // preparing output (clear file)...
                        createNewFile(pa_sDestinationFileName);

                        try
                        {
                            if(null != (lc_tFileOutputStream = new FileOutputStream(pa_sDestinationFileName)))
                            {
                                lc_iBytesRead = 0;

                                while(-1 != lc_iBytesRead && false == isCancelled())
                                {
                                    byte[] lc_tDecodedBytes = null;

                                    // fill the buffer behind the characters carried over from the last full buffer...
                                    lc_iBytesRead = lc_tFileInputStream.read(lc_tInputBytes, lc_iCarried, BYTE_BUFFER_CHUNK_SIZE - lc_iCarried);
                                    lc_lTotalBytesRead += Math.max(0, lc_iBytesRead);
                                    // The filled length counts the carried characters plus the new
                                    // bytes. lc_iCarried is reset here and set again only when the
                                    // buffer comes back full.
                                    lc_iFilled = lc_iCarried + Math.max(0, lc_iBytesRead);
                                    lc_iCarried = 0;

                                    // set current progress...
                                    if(false == isCancelled())
                                    {
                                        m_tView.setCurrentProgress((int) lc_lTotalBytesRead);
                                    }

                                    // At end of file with nothing carried, lc_iFilled is 0 and
                                    // nothing is written. With carried characters, they are
                                    // decoded on their own and the loop then ends on the -1.
                                    if(0 < lc_iFilled)
                                    {
                                        // decode only the *important* part of the buffer without wraps and filling zeros
                                        if(BYTE_BUFFER_CHUNK_SIZE != lc_iFilled)
                                        {
                                            // Copying exactly lc_iFilled bytes keeps stale bytes
                                            // of an earlier, fuller read out of the decode.
                                            byte[] lc_tChunkBytes = new byte[lc_iFilled];

                                            if(null != lc_tChunkBytes)
                                            {
                                                System.arraycopy(lc_tInputBytes, 0, lc_tChunkBytes, 0, lc_iFilled);
                                                lc_tDecodedBytes = Base64.decode(lc_tChunkBytes);
                                            }
                                        }
                                        else // -> decode buffer up to its last whole group of 4 characters, the rest starts the next buffer
                                        {
                                            // Counts only alphabet characters and '=', so line
                                            // separators in wrapped input do not shift the group
                                            // boundary.
                                            for(byte lc_bCharacter : lc_tInputBytes)
                                            {
                                                lc_iCarried += true == isBase64Character(lc_bCharacter) ? 1 : 0;
                                            }

                                            // For example, a buffer of 131070 Base64 characters
                                            // with no separators holds 32767 whole groups and 2
                                            // characters more, so lc_iCarried becomes 2.
                                            lc_iCarried %= 4;
                                            lc_iCut = BYTE_BUFFER_CHUNK_SIZE;

                                            // Walks back from the end, counting only Base64
                                            // characters, until lc_iCarried of them lie behind
                                            // lc_iCut. In the example above lc_iCut stops at
                                            // 131068. With nothing carried, lc_iCut stays at the
                                            // buffer size.
                                            for(int lc_iLeft = lc_iCarried; 0 < lc_iLeft; )
                                            {
                                                lc_iLeft -= true == isBase64Character(lc_tInputBytes[--lc_iCut]) ? 1 : 0;
                                            }

                                            // In the example, the first 131068 characters decode
                                            // to 98301 bytes.
                                            lc_tDecodedBytes = Base64.decode(lc_tInputBytes, 0, lc_iCut);

                                            // move the carried characters to the front, leaving line separators out
                                            for(int lc_iIndex = lc_iCut, lc_iTo = 0; lc_iIndex < BYTE_BUFFER_CHUNK_SIZE; lc_iIndex++)
                                            {
                                                if(true == isBase64Character(lc_tInputBytes[lc_iIndex]))
                                                {
                                                    lc_tInputBytes[lc_iTo++] = lc_tInputBytes[lc_iIndex];
                                                }
                                            }
                                        }

                                        // write decoded byte stream...
                                        if(null != lc_tDecodedBytes)
                                        {
                                            // Output is written chunk by chunk, so an error in a
                                            // later chunk leaves earlier decoded bytes in the
                                            // destination.
                                            lc_tFileOutputStream.write(lc_tDecodedBytes, 0, lc_tDecodedBytes.length);
                                        }
                                        else // -> the characters do not form whole groups of 4, so this is no Base64
                                        {
                                            // The exception goes to the inner catch below, which
                                            // leaves the result false and keeps the partial
                                            // destination unless a cancel deletes it.
                                            throw new IOException(pa_sSourceFileName);
                                        }
                                    }
                                }

                                // As in encodeBase64, this also runs when the loop stops on a
                                // cancel, which the check below turns back into false.
                                lc_bResult = true;
                            }
                        }
                        catch(IOException lc_tException)
                        {

                        }
                    }
                }
                catch(IOException lc_tException)
                {

                }
            }

            // close the streams
            if(null != lc_tFileOutputStream)
            {
                try
                {
                    lc_tFileOutputStream.flush();
                    lc_tFileOutputStream.close();
                }
                catch(IOException lc_tException)
                {

                }
            }

            if(null != lc_tFileInputStream)
            {
                try
                {
                    lc_tFileInputStream.close();
                }
                catch(IOException lc_tException)
                {

                }
            }

            // Runs after both streams are closed so that the partial output can be deleted.
            if(true == isCancelled())
            {
                deleteFile(pa_sDestinationFileName);
                lc_bResult = false;
            }

            return lc_bResult;
        }
    }


    /**
     * Loaded once when the application object is created. getBundle throws
     * MissingResourceException if the bundle cannot be found, and getString later does the same
     * for an unknown key.
     */
    private ResourceBundle m_tLocalizedMessages = ResourceBundle.getBundle("ace64base/resources/Ace64BaseMessages");
    /**
     * Directories each file chooser last showed when it was approved, kept only in memory and null
     * until the first approval, so each of the four dialogs reopens where it was last used.
     */
    private String m_sEncryptFilePath = null;
    private String m_sEncryptDestinationPath = null;
    private String m_sDecryptFilePath = null;
    private String m_sDecryptDestinationPath = null;
    /**
     * Created in startup(). Every handler below uses it without a null check.
     */
    private DorroDorMainView m_tView;
    /**
     * Replaced on each Start; Cancel acts only on the most recently started worker.
     */
    private DorroDorWorker m_tWorkerThread = null;
    /**
     * Read buffer size for both directions: 131070 bytes, just under 128 KiB. It is a multiple of
     * 3, so only the last encoded piece of a file can end in padding.
     */
    private static final int BYTE_BUFFER_CHUNK_SIZE = 131070;


    // initialize program and create GUI
    @Override
    protected void startup() {
        // The view receives this object both as the button connector and as the window listener.
        m_tView = new DorroDorMainView(this, this);

        if(null != m_tView)
        {
            show(m_tView);
        }
    }


    /**
     * An empty body, so windows get no extra setup from this override.
     */
    @Override
    protected void configureWindow(java.awt.Window root) {
    }


    public static DorroDorApp getApplication()
    {
        // Returns the single instance that launch() created for this class.
        return Application.getInstance(DorroDorApp.class);
    }


    public static void main(String[] args)
    {
       // Starts the application framework, which creates the instance and calls startup().
       launch(DorroDorApp.class, args);
    }


    // close program...
    private void handleProgramExit()
    {
        // Used only when the main view is closing. Exit status is 0 regardless of whether work was
        // running.
        m_tView.setVisible(false);
        // System.exit ends the JVM even while a worker is running. deleteFile runs only on a
        // cancel, so a file being written at that moment stays as it is.
        m_tView.dispose();
        System.exit(0);
    }


    private String getLocalizedString(String pa_sKey)
    {
        // Falls back to "" only when the bundle field is null.
        return null != m_tLocalizedMessages ? m_tLocalizedMessages.getString(pa_sKey) : "";
    }


    /**
     * Only the closing of the main view ends the program; closing any other window is ignored
     * here.
     */
    @Override
    public void windowClosing(WindowEvent pa_tEvent)
    {
        Object lc_tWindowObject = null;

        if(null != (lc_tWindowObject = pa_tEvent.getSource()))
        {
            if(lc_tWindowObject instanceof JFrame && lc_tWindowObject == m_tView)
            {
                handleProgramExit();
            }
        }
    }


    @Override
    public void windowClosed(WindowEvent pa_tEvent)
    {

    }


    /**
     * Recognises the main view opening but takes no action; the remaining listener callbacks also
     * have empty bodies.
     */
    @Override
    public void windowOpened(WindowEvent pa_tEvent)
    {
        Object lc_tWindowObject = null;

        if(null != (lc_tWindowObject = pa_tEvent.getSource()))
        {
            if(lc_tWindowObject instanceof JFrame && lc_tWindowObject == m_tView)
            {

            }
        }
    }


    @Override
    public void windowIconified(WindowEvent pa_tEvent)
    {

    }


    @Override
    public void windowDeiconified(WindowEvent pa_tEvent)
    {

    }


    @Override
    public void windowActivated(WindowEvent pa_tEvent)
    {

    }


    @Override
    public void windowDeactivated(WindowEvent pa_tEvent)
    {

    }


    /**
     * Clearing and removing entries is left entirely to the view.
     */
    @Override
    public void handleButtonEncryptClear()
    {
        m_tView.clearEncryptList();
    }


    @Override
    public void handleButtonEncryptRemove()
    {
        m_tView.removeSelectedEncryptListEntry();
    }


    /**
     * Lets the user pick several files, remembers the folder, and adds the canonical path of each
     * readable file to the encrypt list. Unreadable files, and files whose canonical path fails,
     * are skipped without a message.
     */
    @Override
    public void handleButtonEncryptAdd()
    {
        JFileChooser lc_tFileChooser = new JFileChooser();
        File[] lc_tFiles = null;

        if(null != lc_tFileChooser)
        {
            if(null != m_sEncryptFilePath)
            {
                lc_tFileChooser.setCurrentDirectory(new File(m_sEncryptFilePath));
            }

            // configuration...
            lc_tFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            lc_tFileChooser.setAcceptAllFileFilterUsed(true);
            lc_tFileChooser.setMultiSelectionEnabled(true);
            lc_tFileChooser.setDialogTitle(getLocalizedString("dialogTitleFileRequesterEncrypt"));
            lc_tFileChooser.setApproveButtonText(getLocalizedString("dialogOptionOk"));

            if(JFileChooser.APPROVE_OPTION == lc_tFileChooser.showOpenDialog(m_tView) && (null != (lc_tFiles = lc_tFileChooser.getSelectedFiles())))
            {
                try
                {
                    // The folder is remembered even if none of the chosen files is added.
                    m_sEncryptFilePath = lc_tFileChooser.getCurrentDirectory().getCanonicalPath();
                }
                catch(IOException lc_tException)
                {

                }

                for(File lc_tFile : lc_tFiles)
                {
                    if(null != lc_tFile && true == lc_tFile.canRead())
                    {
                        try
                        {
                            m_tView.addEncryptListEntry(lc_tFile.getCanonicalPath());
                        }
                        catch(IOException lc_tException)
                        {

                        }
                    }
                }

                // Called after the additions so the view can update its button states.
                m_tView.checkButtons();
            }
        }
    }


    /**
     * Accepts only a writable directory as the encode destination. The chooser's current directory
     * is remembered, which is the folder holding the chosen directory, not the chosen directory
     * itself.
     */
    @Override
    public void handleButtonEncryptSelectDestination()
    {
        JFileChooser lc_tFileChooser = new JFileChooser();
        File lc_tFile = null;

        if(null != lc_tFileChooser)
        {
            if(null != m_sEncryptDestinationPath)
            {
                lc_tFileChooser.setCurrentDirectory(new File(m_sEncryptDestinationPath));
            }

            // configuration...
            lc_tFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            lc_tFileChooser.setAcceptAllFileFilterUsed(false);
            lc_tFileChooser.setMultiSelectionEnabled(false);
            lc_tFileChooser.setDialogTitle(getLocalizedString("dialogTitleFileRequesterEncryptDestination"));
            lc_tFileChooser.setApproveButtonText(getLocalizedString("dialogOptionOk"));

            if(JFileChooser.APPROVE_OPTION == lc_tFileChooser.showOpenDialog(m_tView) && (null != (lc_tFile = lc_tFileChooser.getSelectedFile())))
            {
                if(true == lc_tFile.canWrite())
                {
                    try
                    {
                        m_sEncryptDestinationPath = lc_tFileChooser.getCurrentDirectory().getCanonicalPath();
                        // If this getCanonicalPath throws, the remembered folder has already
                        // changed but the view's destination has not.
                        m_tView.setEncryptDestination(lc_tFile.getCanonicalPath());
                    }
                    catch(IOException lc_tException)
                    {

                    }
                }
                else
                {
                    // For a directory that is not writable, only this dialog appears and the
                    // previous destination stays.
                    JOptionPane.showMessageDialog(m_tView, getLocalizedString("dialogTextNotWriteableError"), getLocalizedString("dialogTitleError"), JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * The decrypt handlers below mirror the encrypt ones, working on the other list, destination
     * and remembered folders.
     */
    @Override
    public void handleButtonDecryptClear()
    {
        m_tView.clearDecryptList();
    }


    @Override
    public void handleButtonDecryptRemove()
    {
        m_tView.removeSelectedDecryptListEntry();
    }


    /**
     * Same steps as handleButtonEncryptAdd, filling the decrypt list and m_sDecryptFilePath.
     */
    @Override
    public void handleButtonDecryptAdd()
    {
        JFileChooser lc_tFileChooser = new JFileChooser();
        File[] lc_tFiles = null;

        if(null != lc_tFileChooser)
        {
            if(null != m_sDecryptFilePath)
            {
                lc_tFileChooser.setCurrentDirectory(new File(m_sDecryptFilePath));
            }

            // configuration...
            lc_tFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            lc_tFileChooser.setAcceptAllFileFilterUsed(true);
            lc_tFileChooser.setMultiSelectionEnabled(true);
            lc_tFileChooser.setDialogTitle(getLocalizedString("dialogTitleFileRequesterDecrypt"));
            lc_tFileChooser.setApproveButtonText(getLocalizedString("dialogOptionOk"));

            if(JFileChooser.APPROVE_OPTION == lc_tFileChooser.showOpenDialog(m_tView) && (null != (lc_tFiles = lc_tFileChooser.getSelectedFiles())))
            {

                try
                {
                    m_sDecryptFilePath = lc_tFileChooser.getCurrentDirectory().getCanonicalPath();
                }
                catch(IOException lc_tException)
                {

                }

                for(File lc_tFile : lc_tFiles)
                {
                    if(null != lc_tFile && true == lc_tFile.canRead())
                    {
                        try
                        {
                            m_tView.addDecryptListEntry(lc_tFile.getCanonicalPath());
                        }
                        catch(IOException lc_tException)
                        {

                        }
                    }
                }

                m_tView.checkButtons();
            }
        }
    }


    /**
     * Same steps as handleButtonEncryptSelectDestination, for the decode destination.
     */
    @Override
    public void handleButtonDecryptSelectDestination()
    {
        JFileChooser lc_tFileChooser = new JFileChooser();
        File lc_tFile = null;

        if(null != lc_tFileChooser)
        {
            if(null != m_sDecryptDestinationPath)
            {
                lc_tFileChooser.setCurrentDirectory(new File(m_sDecryptDestinationPath));
            }

            // configuration...
            lc_tFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            lc_tFileChooser.setAcceptAllFileFilterUsed(false);
            lc_tFileChooser.setMultiSelectionEnabled(false);
            lc_tFileChooser.setDialogTitle(getLocalizedString("dialogTitleFileRequesterDecryptDestination"));
            lc_tFileChooser.setApproveButtonText(getLocalizedString("dialogOptionOk"));

            if(JFileChooser.APPROVE_OPTION == lc_tFileChooser.showOpenDialog(m_tView) && (null != (lc_tFile = lc_tFileChooser.getSelectedFile())))
            {
                if(true == lc_tFile.canWrite())
                {
                    try
                    {
                        m_sDecryptDestinationPath = lc_tFileChooser.getCurrentDirectory().getCanonicalPath();
                        m_tView.setDecryptDestination(lc_tFile.getCanonicalPath());
                    }
                    catch(IOException lc_tException)
                    {

                    }
                }
                else
                {
                    JOptionPane.showMessageDialog(m_tView, getLocalizedString("dialogTextNotWriteableError"), getLocalizedString("dialogTitleError"), JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }


    /**
     * cancel(true) also interrupts the worker thread; the worker notices through the isCancelled()
     * checks between files and between chunks. The call does nothing before the first Start.
     */
    @Override
    public void handleButtonCancel()
    {
        if(null != m_tWorkerThread)
        {
            m_tWorkerThread.cancel(true);
        }
    }


    /**
     * A new worker is needed for every run because a SwingWorker can be executed only once. The
     * GUI is locked and the log cleared before init() reads the lists, and execute() comes last so
     * that doInBackground sees the filled fields.
     */
    @Override
    public void handleButtonStart()
    {
        if(null != (m_tWorkerThread = new DorroDorWorker()))
        {
            m_tView.lockGui(true);
            m_tView.clearLog();
            m_tWorkerThread.init();
            m_tWorkerThread.execute();
        }
    }


    @Override
    public void handleButtonCopyToClipboard()
    {
        // Copies the whole log text to the system clipboard, with no clipboard owner registered.
        StringSelection lc_tStringSelection = null;

        if(null != (lc_tStringSelection = new StringSelection(m_tView.getLog())))
        {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(lc_tStringSelection, null);
        }
    }


    /**
     * Called from done() on the event thread. The modal dialog blocks until it is dismissed; only
     * then are the finish line logged, the progress reset and the GUI unlocked. An empty summary
     * still shows an empty dialog.
     */
    public final void handleWorkerThreadFinished(String pa_sMessage)
    {
        JOptionPane.showMessageDialog(m_tView, pa_sMessage, getLocalizedString("dialogTitleInformation"), JOptionPane.INFORMATION_MESSAGE);
        m_tView.addLogMessage(getLocalizedString("localizedMessageFinished"));
        m_tView.resetProgress();
        m_tView.lockGui(false);
        m_tView.checkButtons();
    }
}
