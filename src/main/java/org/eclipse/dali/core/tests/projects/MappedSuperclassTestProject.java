package org.eclipse.dali.core.tests.projects;

import org.eclipse.jdt.core.IType;

/**
 * A @MappedSuperclass type with the fields id and name, and the @Entity Employee extending it.
 */
public class MappedSuperclassTestProject extends TestDaliProject {

	private final IType employeeType;

	public MappedSuperclassTestProject() {
		this.createType("Person", null, new String[] {"id", "name"}, "MappedSuperclass");
		this.employeeType = this.createType("Employee", "Person", new String[0], "Entity");
	}

	public IType getEmployeeType() {
		return this.employeeType;
	}

}
