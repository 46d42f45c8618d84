/*
 * Wraps a package name; equality and the hash use only that name, so a hash set keeps one entry
 * per package.
 */
package eldedor;

public class ActivityData { 
	private String _package; 
	 
	public String getPackage() 
	{ 
	return _package; 
	} 
	 
	 
	 public ActivityData(String _package) { 
	  super(); 
	  this._package = _package; 
	 } 
	 
	 
	 @Override 
	 public int hashCode() { 
	  return _package.hashCode(); 
	 } 
	 
	 @Override 
	 public boolean equals(Object obj) 
	 { 
	  if(obj == null) return false; 
	  
	  ActivityData ad = (ActivityData) obj; 
	  return _package.equals(ad._package); 
	 } 
	}
