/*
 * Holds a PackageInfo and compares instances by package name alone, so two results for one package
 * count as equal in a hash set even when other fields differ.
 */
package eldedor;

import android.content.pm.PackageInfo;

public class GoodPackageResultData { 
	private PackageInfo _packageInfo; 
	 
	public String getPackageName() 
	 { 
	  return _packageInfo.packageName; 
	 } 
	 
	 public PackageInfo getPackageInfo() 
	 { 
	  return _packageInfo; 
	 } 
	 
	 /**
	  * Replacing the info changes the hash, so avoid this on an instance already stored in a hash
	  * set.
	  */
	 public void setPackageInfo(PackageInfo packageInfo) 
	 { 
	  _packageInfo = packageInfo; 
	 } 
	 
	 public GoodPackageResultData(PackageInfo packageInfo) { 
	  super(); 
	  this._packageInfo = packageInfo; 
	 } 
	 

	 @Override 
	 public int hashCode() { 
	  return getPackageName().hashCode(); 
	 } 
	 
	 @Override 
	 public boolean equals(Object obj) 
	 { 
	  if(obj == null) return false; 
	  
	  GoodPackageResultData packageData = (GoodPackageResultData) obj; 
	  return _packageInfo.packageName.equals(packageData._packageInfo.packageName); 
	 } 
}
