package eldedor;

/**
 * Equality and the hash use the name alone, so a permission is held once in a hash set whatever
 * its level.
 */
public class PermissionData { 
	private String _permissionName; 
	private int _dangerous; 
	 
	public int getDangerous()
	{
		return _dangerous;
	}
	
	public String getPermissionName()
	{
		return _permissionName;
	}
	 public PermissionData(String permissionName, int dangerous) {
	  super(); 
	  _permissionName = permissionName; 
	  _dangerous = dangerous; 
	 } 
	 
	 @Override 
	 public int hashCode() { 
	  return _permissionName.hashCode(); 
	 } 
	 
	 @Override 
	 public boolean equals(Object obj) 
	 { 
	  if (obj == null) { 
	   return false; 
	  } 
	 
	  PermissionData pd = (PermissionData)obj; 
	  return _permissionName.equals(pd._permissionName); 
	 } 
}
