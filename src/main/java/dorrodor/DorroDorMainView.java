/*
 * Builds and drives a Swing window with three tabs (an encrypt file list, a decrypt file list and
 * a log) above a panel with two progress bars and Start and Cancel buttons. Each button click goes
 * to the connector passed into the constructor, which calls back into the public methods here to
 * fill the lists, set destinations, write log lines and report progress. checkButtons is the one
 * place that works out each button's enabled state from the lock flag, list sizes and selections,
 * destination texts and log text, and the lock, destination, clear and remove methods call it.
 * Progress-bar updates are posted to the event dispatch thread with SwingUtilities.invokeLater so
 * a background task can issue them, while list, field and log methods change their components
 * directly. The constructor must run initComponents before installing the list models, because the
 * lists only exist after that call.
 */
package dorrodor;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The frame is the selection listener of both file lists, so every finished selection change in
 * either list re-runs checkButtons and updates the Remove buttons.
 */
public class DorroDorMainView extends javax.swing.JFrame
        implements javax.swing.event.ListSelectionListener {
    
    /**
     * connector instance to the model
     */
    private DorroDorGuiConnector m_tGuiConnector;
    /**
     * locked flag
     */
    private boolean m_bGuiLocked;
    /**
     * resource bundle
     */
    private java.util.ResourceBundle m_tResources;
    
    /**
     * Creates new form DorroDorMainView instance
     *
     * @param pa_tGuiConnector the model to connect the GUI
     * @param pa_tListener the window listener to handle window events
     */
    public DorroDorMainView(DorroDorGuiConnector pa_tGuiConnector,
            java.awt.event.WindowListener pa_tListener) {
        // Loads the same bundle that initComponents reads later. Its colour entries are hex
        // strings parsed in base 16, so a value such as "FF8000" becomes 0xFF8000, which
        // java.awt.Color reads as red 255, green 128, blue 0 at full opacity. A missing key makes
        // getString throw, and a non-hex value makes Integer.valueOf throw, either way before the
        // frame is built.
        m_tResources = java.util.ResourceBundle
                .getBundle("ace64base/resources/Ace64BaseMainView");
        if (null != m_tResources) {
            // These UIManager defaults are set before initComponents so the progress bars created
            // there pick them up when their look-and-feel UI is installed at construction. Set
            // later, they would only affect bars created afterwards. UIManager defaults are
            // shared, so the colours also apply to other progress bars the application creates.
            UIManager.put("ProgressBar.background",
                    new java.awt.Color(java.lang.Integer.valueOf(
                            m_tResources.getString("jProgressBar.background"), 16)));
            UIManager.put("ProgressBar.foreground",
                    new java.awt.Color(java.lang.Integer.valueOf(
                            m_tResources.getString("jProgressBar.foreground"), 16)));
            UIManager.put("ProgressBar.selectionBackground",
                    new java.awt.Color(java.lang.Integer.valueOf(
                            m_tResources.getString("jProgressBar.selectionBackground"), 16)));
            UIManager.put("ProgressBar.selectionForeground",
                    new java.awt.Color(java.lang.Integer.valueOf(
                            m_tResources.getString("jProgressBar.selectionForeground"), 16)));
            // Changes the cancel button label of JFileChooser dialogs created after this point,
            // through the same shared UIManager defaults.
            UIManager.put("FileChooser.cancelButtonText",
                    m_tResources.getString("jFileChooser.cancelText"));
        }
        // initComponents creates every widget field. All the statements below dereference those
        // fields, so they must stay after this call or they would throw NullPointerException.
        initComponents();
        // not gui locked
        m_bGuiLocked = false;
        // set list models and listeners
        jListDecrypt.setModel(new DorroDorListModel());
        jListDecrypt.setCellRenderer(new DorroDorListCellRenderer());
        // With the frame registered as listener, Remove follows the selection: selecting or
        // deselecting a row reaches valueChanged and then checkButtons.
        jListDecrypt.addListSelectionListener(this);
        jListEncrypt.setModel(new DorroDorListModel());
        jListEncrypt.setCellRenderer(new DorroDorListCellRenderer());
        jListEncrypt.addListSelectionListener(this);
        // log font same as button font
        jTextAreaLog.setFont(jButtonDecryptAdd.getFont());
        // set connector to model
        m_tGuiConnector = pa_tGuiConnector;
        // set window listener
        addWindowListener(pa_tListener);
    }
    
    /**
     * JList sends events flagged as adjusting while a mouse drag is still changing the selection.
     * Skipping them means checkButtons runs once for the final selection rather than once per row
     * passed over. A null event is ignored as well.
     */
    @Override
    public void valueChanged(javax.swing.event.ListSelectionEvent pa_tEvent) {
        if (null != pa_tEvent) {
            if (false == pa_tEvent.getValueIsAdjusting()) {
                checkButtons();
            }
        }
    }
    
    /**
     * Stores the lock flag and recomputes the buttons at once. While locked, Cancel is the only
     * enabled button. While unlocked, Cancel is disabled and the others follow their own
     * conditions. The flag is read only in checkButtons.
     */
    public void lockGui(boolean pa_bLock) {
        m_bGuiLocked = pa_bLock;
        checkButtons();
    }
    
    /**
     * The destination field is built read-only, so its text changes through this setter.
     * checkButtons follows because an empty or non-empty encrypt destination decides whether the
     * encrypt side counts as ready for Start.
     */
    public void setEncryptDestination(String pa_sPath) {
        jTextFieldEncryptDestination.setText(pa_sPath);
        checkButtons();
    }
    
    /**
     * Returns the field text unchanged. checkButtons treats an empty string here as no
     * destination.
     */
    public String getEncryptDestination() {
        return jTextFieldEncryptDestination.getText();
    }
    
    /**
     * Decrypt counterpart of setEncryptDestination. A non-empty value together with at least one
     * decrypt file is enough to enable Start while unlocked.
     */
    public void setDecryptDestination(String pa_sPath) {
        jTextFieldDecryptDestination.setText(pa_sPath);
        checkButtons();
    }
    
    /**
     * Returns the decrypt field text unchanged, so an empty string means no destination to
     * checkButtons.
     */
    public String getDecryptDestination() {
        return jTextFieldDecryptDestination.getText();
    }
    
    /**
     * Empties the encrypt model and refreshes the buttons. That disables encrypt Clear and Remove,
     * and leaves Start enabled only if the decrypt side is still ready. With no model installed,
     * the method does nothing, not even the button refresh.
     */
    public void clearEncryptList() {
        DorroDorListModel lc_tModel =
                (DorroDorListModel) jListEncrypt.getModel();
        if (null != lc_tModel) {
            lc_tModel.clear();
            checkButtons();
        }
    }
    
    /**
     * Decrypt counterpart of clearEncryptList. Start stays enabled only if the encrypt side still
     * has a destination and files.
     */
    public void clearDecryptList() {
        DorroDorListModel lc_tModel =
                (DorroDorListModel) jListDecrypt.getModel();
        if (null != lc_tModel) {
            lc_tModel.clear();
            checkButtons();
        }
    }
    
    /**
     * Clearing the log text disables the Copy button through checkButtons, because Copy needs a
     * non-empty log.
     */
    public final void clearLog() {
        jTextAreaLog.setText("");
        checkButtons();
    }
    
    /**
     * Appends a line break after every message, so the log holds one message per line. The Copy
     * button is not recomputed here and catches up at the next checkButtons call.
     */
    public final void addLogMessage(String pa_sMessage) {
        jTextAreaLog.append(pa_sMessage + "\n");
    }
    
    /**
     * Returns the whole text area content, including the start-up text set from the bundle unless
     * clearLog has run since.
     */
    public final String getLog() {
        return jTextAreaLog.getText();
    }
    
    /**
     * The lists use single selection, so getSelectedIndex names the only selected row. A value of
     * -1 means no selection, and null is returned instead of casting. The list is declared without
     * a type argument, so getSelectedValue yields Object and the cast to String holds for entries
     * added as file name strings.
     */
    public String getSelectedDecryptListEntry() {
        // get selected row pos
        int lc_iPos = jListDecrypt.getSelectedIndex();
        // entry selected?
        return -1 != lc_iPos ? (String) jListDecrypt.getSelectedValue() : null;
    }
    
    /**
     * Encrypt counterpart of getSelectedDecryptListEntry, returning null when no row is selected.
     */
    public String getSelectedEncryptListEntry() {
        // get selected row pos
        int lc_iPos = jListEncrypt.getSelectedIndex();
        // entry selected?
        return -1 != lc_iPos ? (String) jListEncrypt.getSelectedValue() : null;
    }
    
    /**
     * Removes the selected entry by its value and then keeps a selection at the same position, so
     * Remove can be pressed repeatedly. The same index is reselected, which now holds the
     * following entry, or the last index if the removed entry was the last one. Example: with
     * three entries and index 2 selected, the new size is 2, and because 2 >= 2, index 1 is
     * selected. With index 0 selected, the former index 1 moves to 0 and is selected. With one
     * entry, the list becomes empty and nothing is selected.
     */
    public void removeSelectedEncryptListEntry() {
        // get selected row pos
        int lc_iPos = jListEncrypt.getSelectedIndex();
        // Stays zero when nothing was selected or no model is installed, in which case the
        // reselection step is skipped.
        int lc_iNewSize = 0;
        // get model instance
        DorroDorListModel lc_tModel =
                (DorroDorListModel) jListEncrypt.getModel();
        // selection and model present?
        if (-1 != lc_iPos && null != lc_tModel) {
            // first remove selected element
            lc_tModel.removeElement(getSelectedEncryptListEntry());
            // deselect all
            jListEncrypt.clearSelection();
            // get new size of model
            lc_iNewSize = lc_tModel.getSize();
            // list still has elements?
            if (0 < lc_iNewSize) {
                // removed entry was at end of list?
                if (lc_iPos >= lc_iNewSize) {
                    // select last entry
                    lc_iPos = lc_iNewSize - 1;
                }
                // select entry
                jListEncrypt.setSelectedIndex(lc_iPos);
            }
        }
        // Runs whether or not anything was removed. clearSelection and setSelectedIndex above have
        // already caused valueChanged calls, and this final call makes sure the buttons match the
        // end state.
        checkButtons();
    }
    
    /**
     * Decrypt counterpart of removeSelectedEncryptListEntry, with the same reselection rule: same
     * index if still in range, otherwise the new last index, otherwise no selection.
     */
    public void removeSelectedDecryptListEntry() {
        // get selected row pos
        int lc_iPos = jListDecrypt.getSelectedIndex();
        // Remains zero when no row was selected, and then no reselection takes place.
        int lc_iNewSize = 0;
        // get model instance
        DorroDorListModel lc_tModel =
                (DorroDorListModel) jListDecrypt.getModel();
        // selection and model present?
        if (-1 != lc_iPos && null != lc_tModel) {
            // first remove selected element
            lc_tModel.removeElement(getSelectedDecryptListEntry());
            // deselect all
            jListDecrypt.clearSelection();
            // get new size of model
            lc_iNewSize = lc_tModel.getSize();
            // list still has elements?
            if (0 < lc_iNewSize) {
                // removed entry was at end of list?
                if (lc_iPos >= lc_iNewSize) {
                    // select last entry
                    lc_iPos = lc_iNewSize - 1;
                }
                // select entry
                jListDecrypt.setSelectedIndex(lc_iPos);
            }
        }
        // Recomputes the buttons even if no entry was selected. An empty list ends with Clear and
        // Remove disabled.
        checkButtons();
    }
    
    /**
     * Given that removeElement drops an existing equal entry, re-adding a name moves it to the end
     * instead of creating a second row. That keeps names unique for the value-based removal in
     * removeSelectedEncryptListEntry. Buttons are not recomputed here, so Clear and Start reflect
     * the new entry only after the next checkButtons call, for example through lockGui, a
     * destination change or a selection change.
     */
    public void addEncryptListEntry(String pa_sFileName) {
        // get model instance
        DorroDorListModel lc_tModel =
                (DorroDorListModel) jListEncrypt.getModel();
        if (null != lc_tModel) {
            // first remove existing entry and add it (again)
            //  to put in bottom of list
            lc_tModel.removeElement(pa_sFileName);
            lc_tModel.add(pa_sFileName);
        }
    }
    
    /**
     * Decrypt counterpart of addEncryptListEntry. It also moves an existing equal name to the end
     * and leaves the button states for a later checkButtons call.
     */
    public void addDecryptListEntry(String pa_sFileName) {
        // get model instance
        DorroDorListModel lc_tModel =
                (DorroDorListModel) jListDecrypt.getModel();
        if (null != lc_tModel) {
            // first remove existing entry and add it (again)
            //  to put in bottom of list
            lc_tModel.removeElement(pa_sFileName);
            lc_tModel.add(pa_sFileName);
        }
    }
    
    /**
     * Returns whatever the decrypt model's elements() yields, or null when the list has no model.
     * Callers need to handle the null case.
     */
    public Object[] getDecryptFiles() {
        // get model instance
        DorroDorListModel lc_tModel =
                (DorroDorListModel) jListDecrypt.getModel();
        if (null != lc_tModel) {
            // return list array
            return lc_tModel.elements();
        }
        return null;
    }

    /**
     * Encrypt counterpart of getDecryptFiles, with the same null result when no model is
     * installed.
     */
    public Object[] getEncryptFiles() {
        // get model instance
        DorroDorListModel lc_tModel =
                (DorroDorListModel) jListEncrypt.getModel();
        if (null != lc_tModel) {
            // return list array
            return lc_tModel.elements();
        }
        return null;
    }
    
    /**
     * Posted with invokeLater, so a background task may call it. The current bar gets the range 0
     * to pa_iMaxValue and the value 0 once the event dispatch thread runs the task. Since the bar
     * paints its percent string, a maximum of 200 followed by setCurrentProgress(50) shows 25%.
     */
    public void initCurrentProgress(int pa_iMaxValue) {
        // run GUI update on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public void run() {
                jProgressBarCurrent.setMinimum(0);
                // pa_iMaxValue is captured by the anonymous Runnable, which Java allows because
                // the parameter is never reassigned.
                jProgressBarCurrent.setMaximum(pa_iMaxValue);
                jProgressBarCurrent.setValue(0);
            }
        });
    }
    
    /**
     * Total-bar counterpart of initCurrentProgress, posted to the event dispatch thread in the
     * same way.
     */
    public void initTotalProgress(int pa_iMaxValue) {
        // run GUI update on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public void run() {
                jProgressBarTotal.setMinimum(0);
                jProgressBarTotal.setMaximum(pa_iMaxValue);
                jProgressBarTotal.setValue(0);
            }
        });
    }
    
    /**
     * Tasks posted with invokeLater run in the order they were posted. A value set after
     * initCurrentProgress is therefore applied against the new maximum. Example: with an old
     * maximum of 100, calling initCurrentProgress(200) then setCurrentProgress(150) shows 150 of
     * 200 rather than being clamped to 100.
     */
    public void setCurrentProgress(int pa_iValue) {
        // run GUI update on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public void run() {
                jProgressBarCurrent.setValue(pa_iValue);
            }
        });
    }
    
    /**
     * Clears both bars and the four progress text fields. The outer task already runs on the event
     * dispatch thread, so the text fields are cleared directly there. The two bar setters post
     * further tasks, so the bars drop to 0 only after this task has finished.
     */
    public void resetProgress() {
        // run GUI update on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public void run() {
                // set zero
                setCurrentProgress(0);
                setTotalProgress(0);
                // reset text fields
                setCurrentFile("");
                setProgressModeString("");
                setProgressTotalString("");
                setProgressCurrentString("");
            }
        });
    }
    
    /**
     * JProgressBar clamps the value into the range set by initTotalProgress. With a maximum of 10,
     * passing 12 shows 10, which is 100%.
     */
    public void setTotalProgress(int pa_iValue) {
        // run GUI update on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public void run() {
                jProgressBarTotal.setValue(pa_iValue);
            }
        });
    }
    
    /**
     * Sets the file text immediately on the calling thread rather than through invokeLater.
     */
    public void setCurrentFile(String pa_sFile) {
        jTextFieldProgressFile.setText(pa_sFile);
    }
    
    /**
     * Fills the narrow read-only field that the layout places to the right of the file field.
     */
    public void setProgressModeString(String pa_sMode) {
        jTextFieldProgressMode.setText(pa_sMode);
    }
    
    /**
     * Fills the narrow read-only field beside the total progress bar.
     */
    public void setProgressTotalString(String pa_sTotal) {
        jTextFieldProgressTotal.setText(pa_sTotal);
    }
    
    /**
     * Fills the narrow read-only field beside the current progress bar.
     */
    public void setProgressCurrentString(String pa_sCurrent) {
        jTextFieldProgressCurrent.setText(pa_sCurrent);
    }
    
    /**
     * Recomputes every button from scratch without depending on earlier states, so it can be
     * called at any time and any number of times. Add and destination buttons depend only on the
     * lock. Clear needs entries, Remove needs entries and a selection, Copy needs log text, and
     * Cancel is enabled exactly while locked. Start needs the lock off and at least one ready
     * side, meaning a non-empty destination plus at least one file. Example: two encrypt files
     * with no encrypt destination, and a decrypt destination with no decrypt files, leaves Start
     * disabled; adding one decrypt file enables it.
     */
    public void checkButtons() {
        // get model instances
        DorroDorListModel lc_tModelEncrypt =
                (DorroDorListModel) jListEncrypt.getModel();
        DorroDorListModel lc_tModelDecrypt =
                (DorroDorListModel) jListDecrypt.getModel();
        // get text fields
        String lc_sEncryptDestination =
                jTextFieldEncryptDestination.getText();
        String lc_sDecryptDestination =
                jTextFieldDecryptDestination.getText();
        // get text area
        String lc_sLog = jTextAreaLog.getText();
        // target is set?
        boolean lc_bHasEncryptDestination =
                null != lc_sEncryptDestination &&
                false == lc_sEncryptDestination.isEmpty();
        // The text fields here are built by initComponents, so their text is normally a string;
        // the null test only guards the emptiness check.
        boolean lc_bHasDecryptDestination =
                null != lc_sDecryptDestination &&
                false == lc_sDecryptDestination.isEmpty();
        // log has content?
        boolean lc_bHasLog =
                null != lc_sLog &&
                false == lc_sLog.isEmpty();
        // file list has entries?
        boolean lc_bHasEncryptFiles =
                null != lc_tModelEncrypt ? 0 < lc_tModelEncrypt.getSize() : false;
        // A list without a model counts as having no files, which keeps its Clear, Remove and
        // Start contributions disabled.
        boolean lc_bHasDecryptFiles =
                null != lc_tModelDecrypt ? 0 < lc_tModelDecrypt.getSize() : false;
        // check for selected list entry
        boolean lc_bHasEncryptSelection = -1 != jListEncrypt.getSelectedIndex();
        // JList reports -1 when no row is selected, which keeps the matching Remove button
        // disabled.
        boolean lc_bHasDecryptSelection = -1 != jListDecrypt.getSelectedIndex();
        // set add button state
        jButtonDecryptAdd.setEnabled(false == m_bGuiLocked);
        jButtonEncryptAdd.setEnabled(false == m_bGuiLocked);
        // set clear button state
        jButtonDecryptClear.setEnabled(false == m_bGuiLocked && true ==
                lc_bHasDecryptFiles);
        jButtonEncryptClear.setEnabled(false == m_bGuiLocked && true ==
                lc_bHasEncryptFiles);
        // set remove button states
        jButtonDecryptRemove.setEnabled(false == m_bGuiLocked && true ==
                lc_bHasDecryptSelection && true == lc_bHasDecryptFiles);
        jButtonEncryptRemove.setEnabled(false == m_bGuiLocked && true ==
                lc_bHasEncryptSelection && true == lc_bHasEncryptFiles);
        // set select destination button state
        jButtonDecryptSelectDestination.setEnabled(false == m_bGuiLocked);
        jButtonEncryptSelectDestination.setEnabled(false == m_bGuiLocked);
        // set log copy button state
        jButtonLogCopy.setEnabled(false == m_bGuiLocked && true == lc_bHasLog);
        // set cancel button state
        jButtonProgressCancel.setEnabled(true == m_bGuiLocked);
        // set start button state
        jButtonProgressStart.setEnabled(false == m_bGuiLocked &&
                ((true == lc_bHasEncryptDestination && true == lc_bHasEncryptFiles) ||
                (true == lc_bHasDecryptDestination && true == lc_bHasDecryptFiles)));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed"
    // desc="Generated Code">                          
    private void initComponents() {

        // Every widget is created before any is configured, so the label links, listeners and
        // layouts below can refer to components that have not been set up yet.
        jPanelProgress = new javax.swing.JPanel();
        jLabelProgressCurrent = new javax.swing.JLabel();
        jLabelProgressTotal = new javax.swing.JLabel();
        jProgressBarCurrent = new javax.swing.JProgressBar();
        jProgressBarTotal = new javax.swing.JProgressBar();
        jButtonProgressCancel = new javax.swing.JButton();
        jButtonProgressStart = new javax.swing.JButton();
        jTextFieldProgressCurrent = new javax.swing.JTextField();
        jTextFieldProgressTotal = new javax.swing.JTextField();
        jLabelProgressFile = new javax.swing.JLabel();
        jTextFieldProgressFile = new javax.swing.JTextField();
        jTextFieldProgressMode = new javax.swing.JTextField();
        jTabbedPaneFiles = new javax.swing.JTabbedPane();
        jPanelEncrypt = new javax.swing.JPanel();
        jScrollPaneEncrypt = new javax.swing.JScrollPane();
        jListEncrypt = new javax.swing.JList<>();
        jLabelEncryptDestination = new javax.swing.JLabel();
        jTextFieldEncryptDestination = new javax.swing.JTextField();
        jButtonEncryptAdd = new javax.swing.JButton();
        jButtonEncryptRemove = new javax.swing.JButton();
        jButtonEncryptClear = new javax.swing.JButton();
        jButtonEncryptSelectDestination = new javax.swing.JButton();
        jPanelDecrypt = new javax.swing.JPanel();
        jScrollPaneDecrypt = new javax.swing.JScrollPane();
        jListDecrypt = new javax.swing.JList<>();
        jLabelDecryptDestination = new javax.swing.JLabel();
        jButtonDecryptAdd = new javax.swing.JButton();
        jButtonDecryptRemove = new javax.swing.JButton();
        jButtonDecryptClear = new javax.swing.JButton();
        jButtonDecryptSelectDestination = new javax.swing.JButton();
        jTextFieldDecryptDestination = new javax.swing.JTextField();
        jPanelLog = new javax.swing.JPanel();
        jScrollPaneLog = new javax.swing.JScrollPane();
        jTextAreaLog = new javax.swing.JTextArea();
        jButtonLogCopy = new javax.swing.JButton();

        // Clicking the window's close control does nothing on its own. Any closing behaviour comes
        // from the window listener passed to the constructor.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Same bundle as in the constructor. Every visible text and the list colours come from it,
        // so a missing key throws while the frame is being built.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("ace64base/resources/Ace64BaseMainView"); // NOI18N
        setTitle(bundle.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        jPanelProgress.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("jPanelProgress.border.title"))); // NOI18N
        jPanelProgress.setName("jPanelProgress"); // NOI18N

        // setLabelFor ties each label to its component for accessibility and for label mnemonics.
        jLabelProgressCurrent.setLabelFor(jProgressBarCurrent);
        jLabelProgressCurrent.setText(bundle.getString("jLabelProgressCurrent.text")); // NOI18N
        jLabelProgressCurrent.setName("jLabelProgressCurrent"); // NOI18N

        jLabelProgressTotal.setLabelFor(jProgressBarTotal);
        jLabelProgressTotal.setText(bundle.getString("jLabelProgressTotal.text")); // NOI18N
        jLabelProgressTotal.setName("jLabelProgressTotal"); // NOI18N

        jProgressBarCurrent.setName("jProgressBarCurrent"); // NOI18N
        // String painting makes the bar show its percent complete, for example 25% at value 50 of
        // maximum 200.
        jProgressBarCurrent.setStringPainted(true);

        jProgressBarTotal.setName("jProgressBarTotal"); // NOI18N
        jProgressBarTotal.setStringPainted(true);

        jButtonProgressCancel.setText(bundle.getString("jButtonProgressCancel.text")); // NOI18N
        // Cancel, Start, Remove, Clear and Copy start disabled, while Add and both destination
        // buttons start enabled. That matches what checkButtons gives for an unlocked window with
        // empty lists, empty destinations and an empty log.
        jButtonProgressCancel.setEnabled(false);
        jButtonProgressCancel.setName("jButtonProgressCancel"); // NOI18N
        jButtonProgressCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Each listener only calls a private handler further down, which forwards the
                // click to the connector.
                jButtonProgressCancelactionPerformedButtonCancel(evt);
            }
        });

        jButtonProgressStart.setText(bundle.getString("jButtonProgressStart.text")); // NOI18N
        jButtonProgressStart.setEnabled(false);
        jButtonProgressStart.setName("jButtonProgressStart"); // NOI18N
        jButtonProgressStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonProgressStartactionPerformedButtonStart(evt);
            }
        });

        // The progress text fields are read-only for the user and are filled only through the
        // setProgress…String and setCurrentFile methods.
        jTextFieldProgressCurrent.setEditable(false);
        jTextFieldProgressCurrent.setText(bundle.getString("jTextFieldProgressCurrent.text")); // NOI18N
        jTextFieldProgressCurrent.setName("jTextFieldProgressCurrent"); // NOI18N

        jTextFieldProgressTotal.setEditable(false);
        jTextFieldProgressTotal.setText(bundle.getString("jTextFieldProgressTotal.text")); // NOI18N
        jTextFieldProgressTotal.setName("jTextFieldProgressTotal"); // NOI18N

        jLabelProgressFile.setLabelFor(jTextFieldProgressFile);
        jLabelProgressFile.setText(bundle.getString("jLabelProgressFile.text")); // NOI18N
        jLabelProgressFile.setName("jLabelProgressFile"); // NOI18N

        jTextFieldProgressFile.setEditable(false);
        jTextFieldProgressFile.setText(bundle.getString("jTextFieldProgressFile.text")); // NOI18N
        jTextFieldProgressFile.setName("jTextFieldProgressFile"); // NOI18N

        jTextFieldProgressMode.setEditable(false);
        jTextFieldProgressMode.setText(bundle.getString("jTextFieldProgressMode.text")); // NOI18N
        jTextFieldProgressMode.setName("jTextFieldProgressMode"); // NOI18N

        // Horizontally, the labels form the first column. The file field and both bars share the
        // second column, with preferred width 439 and room to grow. A column of three text fields
        // at a preferred width of 36 follows, and Start and Cancel sit right-aligned underneath.
        javax.swing.GroupLayout jPanelProgressLayout = new javax.swing.GroupLayout(jPanelProgress);
        jPanelProgress.setLayout(jPanelProgressLayout);
        jPanelProgressLayout.setHorizontalGroup(
            jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelProgressLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelProgressLayout.createSequentialGroup()
                        .addComponent(jButtonProgressStart)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonProgressCancel))
                    .addGroup(jPanelProgressLayout.createSequentialGroup()
                        .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelProgressFile)
                            .addComponent(jLabelProgressCurrent)
                            .addComponent(jLabelProgressTotal))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jProgressBarTotal, javax.swing.GroupLayout.DEFAULT_SIZE, 439, Short.MAX_VALUE)
                            .addComponent(jProgressBarCurrent, javax.swing.GroupLayout.DEFAULT_SIZE, 439, Short.MAX_VALUE)
                            .addComponent(jTextFieldProgressFile, javax.swing.GroupLayout.DEFAULT_SIZE, 439, Short.MAX_VALUE))
                        .addGap(6, 6, 6)
                        .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(jTextFieldProgressCurrent, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jTextFieldProgressTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(jTextFieldProgressMode, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)))
                .addContainerGap())
        );

        // linkSize gives the three narrow text fields one common width.
        jPanelProgressLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jTextFieldProgressCurrent, jTextFieldProgressMode, jTextFieldProgressTotal});

        // Start and Cancel share one width, so their labels do not change their sizes relative to
        // each other.
        jPanelProgressLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jButtonProgressCancel, jButtonProgressStart});

        // The three labels share one width, so the bars and file field start at the same x
        // position.
        jPanelProgressLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jLabelProgressCurrent, jLabelProgressFile, jLabelProgressTotal});

        // Vertically, the file row comes first, with the mode field on the same baseline, then the
        // current bar row and then the total bar row. The right-hand column starts 26 pixels down
        // so its current and total fields line up with the two bars. The buttons follow after an
        // 18-pixel gap.
        jPanelProgressLayout.setVerticalGroup(
            jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelProgressLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelProgressLayout.createSequentialGroup()
                        .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabelProgressFile)
                            .addComponent(jTextFieldProgressFile, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextFieldProgressMode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelProgressCurrent)
                            .addComponent(jProgressBarCurrent, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jProgressBarTotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabelProgressTotal)))
                    .addGroup(jPanelProgressLayout.createSequentialGroup()
                        .addGap(26, 26, 26)
                        .addComponent(jTextFieldProgressCurrent, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldProgressTotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(jPanelProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonProgressCancel)
                    .addComponent(jButtonProgressStart))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Every component in the progress panel is given the same height.
        jPanelProgressLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jButtonProgressCancel, jButtonProgressStart, jLabelProgressCurrent, jLabelProgressFile, jLabelProgressTotal, jProgressBarCurrent, jProgressBarTotal, jTextFieldProgressCurrent, jTextFieldProgressFile, jTextFieldProgressMode, jTextFieldProgressTotal});

        jTabbedPaneFiles.setName("jTabbedPaneFiles"); // NOI18N

        jPanelEncrypt.setName("jPanelEncrypt"); // NOI18N

        jScrollPaneEncrypt.setName("jScrollPaneEncrypt"); // NOI18N

        // List colours use the same base-16 text format as the progress bar colours in the
        // constructor.
        jListEncrypt.setBackground(new java.awt.Color(java.lang.Integer.valueOf(bundle.getString("jList.background"), 16))
        );
        jListEncrypt.setForeground(new java.awt.Color(java.lang.Integer.valueOf(bundle.getString("jList.foreground"), 16))
        );
        // Single selection guarantees at most one selected row, which the selected-entry getters
        // and the remove methods rely on.
        jListEncrypt.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jListEncrypt.setName("jListEncrypt"); // NOI18N
        jListEncrypt.setSelectionBackground(new java.awt.Color(java.lang.Integer.valueOf(bundle.getString("jList.selectionBackground"), 16))
        );
        jListEncrypt.setSelectionForeground(new java.awt.Color(java.lang.Integer.valueOf(bundle.getString("jList.selectionForeground"), 16))
        );
        jScrollPaneEncrypt.setViewportView(jListEncrypt);

        jLabelEncryptDestination.setLabelFor(jTextFieldEncryptDestination);
        jLabelEncryptDestination.setText(bundle.getString("jLabelEncryptDestination.text")); // NOI18N
        jLabelEncryptDestination.setName("jLabelEncryptDestination"); // NOI18N

        // Read-only, so the encrypt destination changes only through setEncryptDestination, which
        // also refreshes the buttons.
        jTextFieldEncryptDestination.setEditable(false);
        jTextFieldEncryptDestination.setText(bundle.getString("jTextFieldEncryptDestination.text")); // NOI18N
        jTextFieldEncryptDestination.setName("jTextFieldEncryptDestination"); // NOI18N

        jButtonEncryptAdd.setText(bundle.getString("jButtonEncryptAdd.text")); // NOI18N
        jButtonEncryptAdd.setName("jButtonEncryptAdd"); // NOI18N
        jButtonEncryptAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEncryptAddactionPerformedButtonEncryptAdd(evt);
            }
        });

        jButtonEncryptRemove.setText(bundle.getString("jButtonEncryptRemove.text")); // NOI18N
        jButtonEncryptRemove.setEnabled(false);
        jButtonEncryptRemove.setName("jButtonEncryptRemove"); // NOI18N
        jButtonEncryptRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEncryptRemoveactionPerformedButtonEncryptRemove(evt);
            }
        });

        jButtonEncryptClear.setText(bundle.getString("jButtonEncryptClear.text")); // NOI18N
        jButtonEncryptClear.setEnabled(false);
        jButtonEncryptClear.setName("jButtonEncryptClear"); // NOI18N
        jButtonEncryptClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEncryptClearactionPerformedButtonEncryptClear(evt);
            }
        });

        jButtonEncryptSelectDestination.setText(bundle.getString("jButtonEncryptSelectDestination.text")); // NOI18N
        jButtonEncryptSelectDestination.setName("jButtonEncryptSelectDestination"); // NOI18N
        jButtonEncryptSelectDestination.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEncryptSelectDestinationactionPerformedButtonEncryptSelectDestination(evt);
            }
        });

        // The list takes the left side with the destination label and field below it, and the four
        // buttons stack on the right. The list and destination field absorb any extra width.
        javax.swing.GroupLayout jPanelEncryptLayout = new javax.swing.GroupLayout(jPanelEncrypt);
        jPanelEncrypt.setLayout(jPanelEncryptLayout);
        jPanelEncryptLayout.setHorizontalGroup(
            jPanelEncryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelEncryptLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelEncryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelEncryptLayout.createSequentialGroup()
                        .addComponent(jLabelEncryptDestination)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldEncryptDestination, javax.swing.GroupLayout.DEFAULT_SIZE, 394, Short.MAX_VALUE))
                    .addComponent(jScrollPaneEncrypt, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 452, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelEncryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jButtonEncryptSelectDestination, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButtonEncryptClear, javax.swing.GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                    .addComponent(jButtonEncryptAdd, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                    .addComponent(jButtonEncryptRemove, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The four encrypt buttons share one width.
        jPanelEncryptLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jButtonEncryptAdd, jButtonEncryptClear, jButtonEncryptRemove, jButtonEncryptSelectDestination});

        jPanelEncryptLayout.setVerticalGroup(
            jPanelEncryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelEncryptLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelEncryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPaneEncrypt, javax.swing.GroupLayout.DEFAULT_SIZE, 319, Short.MAX_VALUE)
                    .addGroup(jPanelEncryptLayout.createSequentialGroup()
                        .addComponent(jButtonEncryptAdd)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonEncryptRemove)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonEncryptClear)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelEncryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldEncryptDestination, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonEncryptSelectDestination)
                    .addComponent(jLabelEncryptDestination))
                .addContainerGap())
        );

        // The encrypt buttons, label and destination field share one height.
        jPanelEncryptLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jButtonEncryptAdd, jButtonEncryptClear, jButtonEncryptRemove, jButtonEncryptSelectDestination, jLabelEncryptDestination, jTextFieldEncryptDestination});

        // Tabs are added in the order Encrypt, Decrypt, Log, so the encrypt panel is the first
        // tab.
        jTabbedPaneFiles.addTab(bundle.getString("jPanelEncrypt.TabConstraints.tabTitle"), jPanelEncrypt); // NOI18N

        jPanelDecrypt.setName("jPanelDecrypt"); // NOI18N

        jScrollPaneDecrypt.setName("jScrollPaneDecrypt"); // NOI18N

        // The decrypt list uses the same bundle colours as the encrypt list.
        jListDecrypt.setBackground(new java.awt.Color(java.lang.Integer.valueOf(bundle.getString("jList.background"), 16))
        );
        jListDecrypt.setForeground(new java.awt.Color(java.lang.Integer.valueOf(bundle.getString("jList.foreground"), 16))
        );
        // Single selection here too, for the same reasons as on the encrypt list.
        jListDecrypt.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jListDecrypt.setName("jListDecrypt"); // NOI18N
        jListDecrypt.setSelectionBackground(new java.awt.Color(java.lang.Integer.valueOf(bundle.getString("jList.selectionBackground"), 16))
        );
        jListDecrypt.setSelectionForeground(new java.awt.Color(java.lang.Integer.valueOf(bundle.getString("jList.selectionForeground"), 16))
        );
        jScrollPaneDecrypt.setViewportView(jListDecrypt);

        jLabelDecryptDestination.setLabelFor(jTextFieldDecryptDestination);
        jLabelDecryptDestination.setText(bundle.getString("jLabelDecryptDestination.text")); // NOI18N
        jLabelDecryptDestination.setName("jLabelDecryptDestination"); // NOI18N

        jButtonDecryptAdd.setText(bundle.getString("jButtonDecryptAdd.text")); // NOI18N
        jButtonDecryptAdd.setName("jButtonDecryptAdd"); // NOI18N
        jButtonDecryptAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDecryptAddactionPerformedButtonDecryptAdd(evt);
            }
        });

        jButtonDecryptRemove.setText(bundle.getString("jButtonDecryptRemove.text")); // NOI18N
        jButtonDecryptRemove.setEnabled(false);
        jButtonDecryptRemove.setName("jButtonDecryptRemove"); // NOI18N
        jButtonDecryptRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDecryptRemoveactionPerformedButtonDecryptRemove(evt);
            }
        });

        jButtonDecryptClear.setText(bundle.getString("jButtonDecryptClear.text")); // NOI18N
        jButtonDecryptClear.setEnabled(false);
        jButtonDecryptClear.setName("jButtonDecryptClear"); // NOI18N
        jButtonDecryptClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDecryptClearactionPerformedButtonDecryptClear(evt);
            }
        });

        jButtonDecryptSelectDestination.setText(bundle.getString("jButtonDecryptSelectDestination.text")); // NOI18N
        jButtonDecryptSelectDestination.setName("jButtonDecryptSelectDestination"); // NOI18N
        jButtonDecryptSelectDestination.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDecryptSelectDestinationactionPerformedButtonDecryptSelectDestination(evt);
            }
        });

        // Read-only, so only setDecryptDestination changes this text, and it refreshes the buttons
        // as it does.
        jTextFieldDecryptDestination.setEditable(false);
        jTextFieldDecryptDestination.setText(bundle.getString("jTextFieldDecryptDestination.text")); // NOI18N
        jTextFieldDecryptDestination.setName("jTextFieldDecryptDestination"); // NOI18N

        // The decrypt panel repeats the encrypt arrangement with slightly different preferred
        // sizes.
        javax.swing.GroupLayout jPanelDecryptLayout = new javax.swing.GroupLayout(jPanelDecrypt);
        jPanelDecrypt.setLayout(jPanelDecryptLayout);
        jPanelDecryptLayout.setHorizontalGroup(
            jPanelDecryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDecryptLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelDecryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelDecryptLayout.createSequentialGroup()
                        .addComponent(jLabelDecryptDestination)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldDecryptDestination, javax.swing.GroupLayout.DEFAULT_SIZE, 390, Short.MAX_VALUE))
                    .addComponent(jScrollPaneDecrypt, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelDecryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanelDecryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jButtonDecryptRemove, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonDecryptClear, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonDecryptAdd, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jButtonDecryptSelectDestination, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The four decrypt buttons share one width.
        jPanelDecryptLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jButtonDecryptAdd, jButtonDecryptClear, jButtonDecryptRemove, jButtonDecryptSelectDestination});

        jPanelDecryptLayout.setVerticalGroup(
            jPanelDecryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDecryptLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelDecryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelDecryptLayout.createSequentialGroup()
                        .addComponent(jButtonDecryptAdd)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonDecryptRemove)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonDecryptClear))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelDecryptLayout.createSequentialGroup()
                        .addComponent(jScrollPaneDecrypt, javax.swing.GroupLayout.DEFAULT_SIZE, 319, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanelDecryptLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabelDecryptDestination)
                            .addComponent(jTextFieldDecryptDestination, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButtonDecryptSelectDestination))))
                .addContainerGap())
        );

        // The decrypt buttons, label and destination field share one height.
        jPanelDecryptLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jButtonDecryptAdd, jButtonDecryptClear, jButtonDecryptRemove, jButtonDecryptSelectDestination, jLabelDecryptDestination, jTextFieldDecryptDestination});

        jTabbedPaneFiles.addTab(bundle.getString("jPanelDecrypt.TabConstraints.tabTitle"), jPanelDecrypt); // NOI18N

        jPanelLog.setName("jPanelLog"); // NOI18N

        jScrollPaneLog.setName("jScrollPaneLog"); // NOI18N

        // The log area is read-only. Its text changes only through addLogMessage and clearLog.
        jTextAreaLog.setColumns(20);
        jTextAreaLog.setEditable(false);
        jTextAreaLog.setRows(5);
        // The start-up text from the bundle counts as log content, so Copy becomes enabled at the
        // first checkButtons call if that text is not empty.
        jTextAreaLog.setText(bundle.getString("jTextAreaLog.text")); // NOI18N
        jTextAreaLog.setName("jTextAreaLog"); // NOI18N
        jScrollPaneLog.setViewportView(jTextAreaLog);

        jButtonLogCopy.setText(bundle.getString("jButtonLogCopy.text")); // NOI18N
        // Copy stays disabled until checkButtons finds non-empty log text while unlocked.
        jButtonLogCopy.setEnabled(false);
        jButtonLogCopy.setName("jButtonLogCopy"); // NOI18N
        jButtonLogCopy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonLogCopyactionPerformedButtonCopyToClipboard(evt);
            }
        });

        // The log area fills the panel and the 141-pixel Copy button sits right-aligned below it.
        javax.swing.GroupLayout jPanelLogLayout = new javax.swing.GroupLayout(jPanelLog);
        jPanelLog.setLayout(jPanelLogLayout);
        jPanelLogLayout.setHorizontalGroup(
            jPanelLogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelLogLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelLogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jButtonLogCopy, javax.swing.GroupLayout.PREFERRED_SIZE, 141, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPaneLog, javax.swing.GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanelLogLayout.setVerticalGroup(
            jPanelLogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelLogLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPaneLog, javax.swing.GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonLogCopy)
                .addContainerGap())
        );

        jTabbedPaneFiles.addTab(bundle.getString("jPanelLog.TabConstraints.tabTitle"), jPanelLog); // NOI18N

        // The tabbed pane sits above the progress panel. The tabs take any extra height, while the
        // progress panel keeps its preferred height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanelProgress, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTabbedPaneFiles, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPaneFiles, javax.swing.GroupLayout.DEFAULT_SIZE, 403, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelProgress, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // pack sizes the frame to the preferred sizes that the layouts above produce.
        pack();
    }// </editor-fold>                        

    /**
     * The click handlers only forward to the connector, so with a null connector every click does
     * nothing. Changes to lists, lock state or progress happen when the connector calls the public
     * methods of this class.
     */
    private void jButtonProgressCancelactionPerformedButtonCancel(java.
            awt.event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonCancel();
        }
    }

    /**
     * Start does not lock the window by itself. lockGui(true) has to be called for Cancel to
     * become enabled and the other buttons disabled.
     */
    private void jButtonProgressStartactionPerformedButtonStart(java.awt.
            event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonStart();
        }
    }

    /**
     * Adding files is handed to the connector, which can put names in the list with
     * addEncryptListEntry.
     */
    private void jButtonEncryptAddactionPerformedButtonEncryptAdd(java.awt.
            event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonEncryptAdd();
        }
    }

    /**
     * The connector gets no index from this click. It can read the row with
     * getSelectedEncryptListEntry or remove it with removeSelectedEncryptListEntry.
     */
    private void jButtonEncryptRemoveactionPerformedButtonEncryptRemove(java.
            awt.event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonEncryptRemove();
        }
    }

    /**
     * The connector can empty the list with clearEncryptList, which also refreshes the buttons.
     */
    private void jButtonEncryptClearactionPerformedButtonEncryptClear(java.
            awt.event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonEncryptClear();
        }
    }

    /**
     * The connector can store a chosen path with setEncryptDestination.
     */
    private void jButtonEncryptSelectDestinationactionPerformedButtonEncryptSelectDestination(java.
            awt.event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonEncryptSelectDestination();
        }
    }

    /**
     * Decrypt counterpart of the encrypt Add forwarder.
     */
    private void jButtonDecryptAddactionPerformedButtonDecryptAdd(java.awt.
            event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonDecryptAdd();
        }
    }

    /**
     * The connector can remove the row with removeSelectedDecryptListEntry, which keeps a
     * neighbouring row selected.
     */
    private void jButtonDecryptRemoveactionPerformedButtonDecryptRemove(java.
            awt.event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonDecryptRemove();
        }
    }

    /**
     * The connector can empty the list with clearDecryptList.
     */
    private void jButtonDecryptClearactionPerformedButtonDecryptClear(java.
            awt.event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonDecryptClear();
        }
    }

    /**
     * The connector can store a chosen path with setDecryptDestination.
     */
    private void jButtonDecryptSelectDestinationactionPerformedButtonDecryptSelectDestination(java.
            awt.event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonDecryptSelectDestination();
        }
    }

    /**
     * The connector can obtain the text to copy through getLog.
     */
    private void jButtonLogCopyactionPerformedButtonCopyToClipboard(java.awt.
            event.ActionEvent evt) {
        if (null != m_tGuiConnector) {
            m_tGuiConnector.handleButtonCopyToClipboard();
        }
    }

    // Variables declaration
    private javax.swing.JButton jButtonDecryptAdd;
    private javax.swing.JButton jButtonDecryptClear;
    private javax.swing.JButton jButtonDecryptRemove;
    private javax.swing.JButton jButtonDecryptSelectDestination;
    private javax.swing.JButton jButtonEncryptAdd;
    private javax.swing.JButton jButtonEncryptClear;
    private javax.swing.JButton jButtonEncryptRemove;
    private javax.swing.JButton jButtonEncryptSelectDestination;
    private javax.swing.JButton jButtonLogCopy;
    private javax.swing.JButton jButtonProgressCancel;
    private javax.swing.JButton jButtonProgressStart;
    private javax.swing.JLabel jLabelDecryptDestination;
    private javax.swing.JLabel jLabelEncryptDestination;
    private javax.swing.JLabel jLabelProgressCurrent;
    private javax.swing.JLabel jLabelProgressFile;
    private javax.swing.JLabel jLabelProgressTotal;
    /**
     * Declared without a type argument, so getSelectedValue returns Object and the getters cast to
     * String.
     */
    private javax.swing.JList jListDecrypt;
    private javax.swing.JList jListEncrypt;
    private javax.swing.JPanel jPanelDecrypt;
    private javax.swing.JPanel jPanelEncrypt;
    private javax.swing.JPanel jPanelLog;
    private javax.swing.JPanel jPanelProgress;
    /**
     * The current bar's range is set by initCurrentProgress and its value by setCurrentProgress,
     * both on the event dispatch thread.
     */
    private javax.swing.JProgressBar jProgressBarCurrent;
    private javax.swing.JProgressBar jProgressBarTotal;
    private javax.swing.JScrollPane jScrollPaneDecrypt;
    private javax.swing.JScrollPane jScrollPaneEncrypt;
    private javax.swing.JScrollPane jScrollPaneLog;
    private javax.swing.JTabbedPane jTabbedPaneFiles;
    /**
     * Holds the log, one message per line as appended by addLogMessage.
     */
    private javax.swing.JTextArea jTextAreaLog;
    /**
     * Read-only destination field. Its emptiness feeds the Start rule in checkButtons.
     */
    private javax.swing.JTextField jTextFieldDecryptDestination;
    private javax.swing.JTextField jTextFieldEncryptDestination;
    private javax.swing.JTextField jTextFieldProgressCurrent;
    private javax.swing.JTextField jTextFieldProgressFile;
    private javax.swing.JTextField jTextFieldProgressMode;
    private javax.swing.JTextField jTextFieldProgressTotal;
    // End of variables declaration                   
}
