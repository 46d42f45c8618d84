/*
 * Joins JSON serialization with a raw, untyped IDataSet into one contract.
 */
package eldedor;

public interface IJSONDataSet extends IJSONSerializer, IDataSet {

}
