/*
 * Collects the string constants the program uses to look up its texts: two resource base paths,
 * then keys for file-chooser and dialog titles, encrypt and decrypt mode and progress messages,
 * result and error texts, dialog buttons, progress-bar colours and a file-chooser text. Each value
 * is a lookup key or path, not display text, so it must match the resource entry character for
 * character. A constant may be renamed freely, but changing its value breaks the lookup.
 */
package dorrodor;

public class DorroDorConstants
{
	/**
	 * Both base paths are slash-separated, have no file extension and point into
	 * ace64base/resources rather than this package, so the resources have to sit at that location.
	 */
	public static final String FSA_FILE_LOCALIZED_MESSAGES                          = "ace64base/resources/Ace64BaseMessages";
	public static final String FSA_FILE_VIEW_RESOURCES                              = "ace64base/resources/Ace64BaseMainView";

	/**
	 * These titles are for choosing source files, one per direction; the destination titles below
	 * are separate keys.
	 */
	public static final String FSA_DIALOG_TITLE_FILEREQUESTER_ENCRYPT               = "dialogTitleFileRequesterEncrypt";
	public static final String FSA_DIALOG_TITLE_FILEREQUESTER_DECRYPT               = "dialogTitleFileRequesterDecrypt";

	public static final String FSA_DIALOG_TITLE_FILEREQUESTER_ENCRYPT_DESTINATION   = "dialogTitleFileRequesterEncryptDestination";
	public static final String FSA_DIALOG_TITLE_FILEREQUESTER_DECRYPT_DESTINATION   = "dialogTitleFileRequesterDecryptDestination";

	public static final String FSA_DIALOG_TITLE_RESULTS                             = "dialogTitleResults";
	public static final String FSA_DIALOG_TITLE_INFORMATION                         = "dialogTitleInformation";
	public static final String FSA_DIALOG_TITLE_ERROR                               = "dialogTitleError";

	/**
	 * Mode keys and the message keys below are distinct entries even though both pairs describe
	 * encrypting and decrypting, and each spelling must stay exactly as the resources hold it.
	 */
	public static final String FSA_MODE_ENCRYPTING                                  = "localizedModeEncrpyting";
	public static final String FSA_MODE_DECRYPTING                                  = "localizedModeDecrpyting";

	public static final String FSA_MSG_ENCRYPTING                                   = "localizedMessageEncrpyting";
	public static final String FSA_MSG_DECRYPTING                                   = "localizedMessageDecrpyting";

	public static final String FSA_MSG_RESULT_OK                                    = "localizedMessageResultOk";
	public static final String FSA_MSG_RESULT_ERROR                                 = "localizedMessageResultError";
	public static final String FSA_MSG_FINISHED                                     = "localizedMessageFinished";
	public static final String FSA_MSG_CANCELLED                                    = "localizedMessageCancelled";

	public static final String FSA_DIALOG_OPTION_OK                                 = "dialogOptionOk";
	public static final String FSA_DIALOG_OPTION_CANCEL                             = "dialogOptionCancel";

	public static final String FSA_DIALOG_TEXT_NOT_WRITEABLE_ERROR                  = "dialogTextNotWriteableError";

	public static final String FSA_DIALOG_TEXT_RESULT_ENCRYPTION                    = "dialogTextResultEncryption";
	public static final String FSA_DIALOG_TEXT_RESULT_DECRYPTION                    = "dialogTextResultDecryption";

	// progress bar colour keys
	public static final String FSA_PROGRESSBAR_BACKGROUND                           = "jProgressBar.background";
	public static final String FSA_PROGRESSBAR_FOREGROUND                           = "jProgressBar.foreground";
	public static final String FSA_PROGRESSBAR_SELECTED_FOREGROUND                  = "jProgressBar.selectionForeground";
	public static final String FSA_PROGRESSBAR_SELECTED_BACKGROUND                  = "jProgressBar.selectionBackground";

	// file chooser
	public static final String FSA_CHOOSER_CANCEL_TEXT                              = "jFileChooser.cancelText";
}
