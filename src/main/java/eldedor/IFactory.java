/*
 * Creates an instance of T chosen by a type string.
 */
package eldedor;

public interface IFactory<T> {
	public T createInstance(String type);
}
