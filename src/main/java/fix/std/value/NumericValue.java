package fix.std.value;

/**
 * The base class of all numeric values.
 */
public abstract class NumericValue extends Value {

	/**
	 * Subclasses convert their stored value to and from double through these methods.
	 */
	protected NumericValue() {
	}

	public abstract void setNumber(double x);

	public abstract boolean isEmpty();

	public abstract double getNumber();
}
