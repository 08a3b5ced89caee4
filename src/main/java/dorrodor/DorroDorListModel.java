/*
 * Backs a Swing list with a TreeSet, so entries stay in natural sort order and duplicates are
 * dropped. Mutators fire a contents-changed event spanning the whole list so attached views
 * redraw, and index reads copy the set to an array each time.
 */
package dorrodor;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.AbstractListModel;

public class DorroDorListModel extends AbstractListModel
{
	SortedSet<Object> m_tModel;

	public DorroDorListModel()
	{
		super();

		m_tModel = new TreeSet<Object>();
	}

	/** @see javax.swing.ListModel#getSize() */
	@Override public int getSize()
	{
		return (null != m_tModel ? m_tModel.size() : 0);
	}

	/** @see javax.swing.ListModel#getElementAt(int) */
	@Override public Object getElementAt(int pa_iIndex)
	{
		if (null != m_tModel && 0 <= pa_iIndex && pa_iIndex <= m_tModel.size()-1)
		{
			// Index i is the i-th smallest element, and the array copy makes each lookup linear in
			// the size.
			return m_tModel.toArray()[pa_iIndex];
		}
		else
		{
			return null;
		}
	}

	public Object[] elements()
	{
		if (null != m_tModel)
		{
			// An empty set yields null rather than an empty array, so callers must check for null.
			return (0 < m_tModel.size() ? m_tModel.toArray() : null);
		}
		else
		{
			return null;
		}
	}

	public void add(Object pa_tElement)
	{
		// A duplicate makes add return false, so no event fires; elements must be non-null and
		// mutually comparable, or the TreeSet throws.
		if (null != m_tModel && m_tModel.add(pa_tElement))
		{
			fireContentsChanged(this, 0, getSize());
		}
	}

	public void addAll(Object[] pa_tElements)
	{
		Collection<Object> lc_tCollection = null;

		if (null != m_tModel && null != pa_tElements && null != (lc_tCollection = Arrays.asList(pa_tElements)))
		{
			m_tModel.addAll(lc_tCollection);
			fireContentsChanged(this, 0, getSize());
		}
	}

	public void clear()
	{
		if (null != m_tModel)
		{
			m_tModel.clear();
			fireContentsChanged(this, 0, getSize());
		}
	}

	public boolean contains(Object pa_tElement)
	{
		return (null != m_tModel ? m_tModel.contains(pa_tElement) : false);
	}

	public Object firstElement()
	{
		return (null != m_tModel ? m_tModel.first() : null);
	}

	public Object lastElement()
	{
		return (null != m_tModel ? m_tModel.last() : null);
	}

	public Iterator iterator()
	{
		return (null != m_tModel ? m_tModel.iterator() : null);
	}

	public boolean removeElement(Object pa_tElement)
	{
		boolean lc_bRemoved = false;

		if (null != m_tModel && null != pa_tElement && true == (lc_bRemoved = m_tModel.remove(pa_tElement)))
		{
			fireContentsChanged(this, 0, getSize());
		}

		return lc_bRemoved;
	}
}
