package org.eclipse.dali.core.tests.projects;

import org.eclipse.dali.core.util.jdt.ASTTools;
import org.eclipse.dali.orm.adapters.java.Member;
import org.eclipse.dali.orm.adapters.java.Type;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.BodyDeclaration;

/**
 * A Java project that a test builds its types into.
 */
public class TestDaliProject {

	private final IJavaProject javaProject = new IJavaProject();

	public IJavaProject getJavaProject() {
		return this.javaProject;
	}

	/**
	 * Creates a type annotated with the named annotation; the superclass name may be null.
	 */
	protected IType createType(String name, String superclassName, String[] fieldNames, final String annotationName) {
		IType type = this.javaProject.createType(name, superclassName, fieldNames);
		new Type(type).editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				ASTTools.addAnnotation(bodyDeclaration, ASTTools.newNormalAnnotation(bodyDeclaration.getAST(), annotationName));
			}
		});
		return type;
	}

}
