/*
 * Declares one argument-free handler per button: add, remove, clear and destination choice for
 * each of the encrypt and decrypt lists, plus start, cancel and copy-to-clipboard.
 */
package dorrodor;

public interface DorroDorGuiConnector
{
	public void handleButtonEncryptClear();
	public void handleButtonEncryptRemove();
	public void handleButtonEncryptAdd();
	public void handleButtonEncryptSelectDestination();

	public void handleButtonDecryptClear();
	public void handleButtonDecryptRemove();
	public void handleButtonDecryptAdd();
	public void handleButtonDecryptSelectDestination();

	public void handleButtonStart();
	public void handleButtonCancel();

	public void handleButtonCopyToClipboard();
}
