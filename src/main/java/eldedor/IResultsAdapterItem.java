/*
 * Tags each results-list item as a header, an app problem or a system problem.
 */
package eldedor;

public interface IResultsAdapterItem {
	ResultsAdapterItemType getType();
	
	public enum ResultsAdapterItemType
	{
		Header,
		AppMenace,
		SystemMenace
	}
}
