package eldedor;

/**
 * Equality uses the name alone but the hash adds the level, so equal objects with different levels
 * hash differently in hash sets.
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
	  // For example, a hash of 10 with a level of 2 gives 12.
	  return _permissionName.hashCode() + _dangerous; 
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
