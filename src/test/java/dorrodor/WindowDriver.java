package dorrodor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Works the program the way a user does: starts it through DorroDorApp.main, clicks the buttons
 * of its window by their component names and answers its file choosers and message dialogs.
 */
public abstract class WindowDriver
{
	protected DorroDorMainView m_tView;

	protected void launch() throws Exception
	{
		DorroDorApp.main(new String[0]);
		m_tView = waitFor(() -> {
			for (Window lc_tWindow : Window.getWindows())
			{
				if (lc_tWindow instanceof DorroDorMainView && true == lc_tWindow.isShowing())
				{
					return (DorroDorMainView) lc_tWindow;
				}
			}
			return null;
		});
	}

	@After public void closeWindows() throws Exception
	{
		onEdt(() -> {
			for (Window lc_tWindow : Window.getWindows())
			{
				lc_tWindow.dispose();
			}
			return null;
		});
	}

	/** Runs pa_tCall on the event thread and returns its result. */
	protected static <T> T onEdt(Callable<T> pa_tCall) throws Exception
	{
		final Object[] lc_tResult = new Object[1];
		final Exception[] lc_tError = new Exception[1];

		if (true == SwingUtilities.isEventDispatchThread())
		{
			return pa_tCall.call();
		}
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				lc_tResult[0] = pa_tCall.call();
			}
			catch (Exception lc_tException)
			{
				lc_tError[0] = lc_tException;
			}
		});
		if (null != lc_tError[0])
		{
			throw lc_tError[0];
		}
		@SuppressWarnings("unchecked") T lc_tValue = (T) lc_tResult[0];
		return lc_tValue;
	}

	/** Polls pa_tCall on the event thread until it answers neither null nor false. */
	protected static <T> T waitFor(Callable<T> pa_tCall) throws Exception
	{
		for (int lc_iTry = 0; lc_iTry < 600; lc_iTry++)
		{
			T lc_tValue = onEdt(pa_tCall);

			if (null != lc_tValue && false == Boolean.FALSE.equals(lc_tValue))
			{
				return lc_tValue;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	protected <T extends Component> T find(String pa_sName) throws Exception
	{
		return onEdt(() -> find(m_tView, pa_sName));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Component> T find(Container pa_tParent, String pa_sName)
	{
		for (Component lc_tChild : pa_tParent.getComponents())
		{
			if (pa_sName.equals(lc_tChild.getName()))
			{
				return (T) lc_tChild;
			}
			if (lc_tChild instanceof Container)
			{
				T lc_tFound = find((Container) lc_tChild, pa_sName);

				if (null != lc_tFound)
				{
					return lc_tFound;
				}
			}
		}
		return null;
	}

	protected boolean enabled(String pa_sName) throws Exception
	{
		AbstractButton lc_tButton = find(pa_sName);

		return onEdt(() -> lc_tButton.isEnabled());
	}

	/** Clicks the button once it is enabled. A dialog it opens is left for the caller to answer. */
	protected void click(String pa_sName) throws Exception
	{
		AbstractButton lc_tButton = find(pa_sName);

		waitFor(() -> lc_tButton.isEnabled());
		SwingUtilities.invokeLater(() -> lc_tButton.doClick());
		onEdt(() -> null);
	}

	protected static <T extends Component> T showingDialogWith(Class<T> pa_tType) throws Exception
	{
		return waitFor(() -> {
			for (Window lc_tWindow : Window.getWindows())
			{
				if (lc_tWindow instanceof JDialog && true == lc_tWindow.isShowing())
				{
					for (Component lc_tChild : ((JDialog) lc_tWindow).getContentPane().getComponents())
					{
						if (pa_tType.isInstance(lc_tChild))
						{
							return pa_tType.cast(lc_tChild);
						}
					}
				}
			}
			return null;
		});
	}

	/** Opens the folder of pa_tFiles in the showing file chooser, selects them and approves. */
	protected static void choose(File... pa_tFiles) throws Exception
	{
		JFileChooser lc_tChooser = showingDialogWith(JFileChooser.class);

		onEdt(() -> {
			lc_tChooser.setCurrentDirectory(pa_tFiles[0].getParentFile());
			if (true == lc_tChooser.isMultiSelectionEnabled())
			{
				lc_tChooser.setSelectedFiles(pa_tFiles);
			}
			else
			{
				lc_tChooser.setSelectedFile(pa_tFiles[0]);
			}
			lc_tChooser.approveSelection();
			return null;
		});
		onEdt(() -> null);
	}

	/** Reads the showing message dialog's text and dismisses it with OK. */
	protected static String dismissMessage() throws Exception
	{
		JOptionPane lc_tPane = showingDialogWith(JOptionPane.class);

		return onEdt(() -> {
			String lc_sMessage = String.valueOf(lc_tPane.getMessage());

			lc_tPane.setValue(JOptionPane.OK_OPTION);
			return lc_sMessage;
		});
	}
}
