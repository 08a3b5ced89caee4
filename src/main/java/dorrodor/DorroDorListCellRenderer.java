package dorrodor;

import javax.swing.DefaultListCellRenderer;

/**
 * Shows each list entry, a file path, as text in the list's own colours and selection colours.
 */
public class DorroDorListCellRenderer extends DefaultListCellRenderer
{
}
