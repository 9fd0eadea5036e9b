package org.eclipse.dali.orm.adapters.java;

import org.eclipse.dali.core.util.jdt.ASTTools;
import org.eclipse.jdt.core.dom.Annotation;
import org.eclipse.jdt.core.dom.BodyDeclaration;

/**
 * Adapts a Java member's declaration, whose annotations the persistence model reads.
 */
public abstract class Member {

	/**
	 * Edits the member's declaration in place.
	 */
	public interface IAnnotationEditor {
		void edit(BodyDeclaration bodyDeclaration);
	}

	protected abstract BodyDeclaration getBodyDeclaration();

	/**
	 * Hands the member's declaration to the editor; the edit is then in the source.
	 */
	public void editAnnotation(IAnnotationEditor editor) {
		editor.edit(this.getBodyDeclaration());
	}

	/**
	 * The member's annotation of the named type, or null.
	 */
	public Annotation getAnnotation(String name) {
		return ASTTools.annotation(this.getBodyDeclaration(), name);
	}

}
