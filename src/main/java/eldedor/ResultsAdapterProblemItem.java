/*
 * Results-list entry wrapping one IProblem; its item type comes from the problem's own type, and
 * the typed getters check the problem's class before casting.
 */
package eldedor;

class ResultsAdapterProblemItem implements IResultsAdapterItem{
	
	IProblem _problem = null; 
	 public ResultsAdapterProblemItem(IProblem problem) { 
	  _problem = problem;   
	} 
	 
	 public IProblem getProblem() { 
	  return _problem; 
	 }
	 
	 /**
	  * Throws ClassCastException unless the problem is an AppProblem or a subclass of it.
	  */
	 public AppProblem getAppProblem() throws ClassCastException {
		 if(!AppProblem.class.isAssignableFrom(_problem.getClass()))
			 throw new ClassCastException();
		 return (AppProblem) _problem; 
	 }
	 
	 public SystemProblem getSystemProblem() throws ClassCastException {
		 if(!SystemProblem.class.isAssignableFrom(_problem.getClass()))
			 throw new ClassCastException();
		 return (SystemProblem) _problem; 	 
	 }

	@Override
	public ResultsAdapterItemType getType() {
		// Every problem type other than AppProblem is reported as SystemMenace.
		return (_problem.getType() == IProblem.ProblemType.AppProblem) ? ResultsAdapterItemType.AppMenace : ResultsAdapterItemType.SystemMenace;
	} 
}
