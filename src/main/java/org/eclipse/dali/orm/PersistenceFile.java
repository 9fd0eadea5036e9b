package org.eclipse.dali.orm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.dali.orm.adapters.java.Type;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;

/**
 * The persistence model of a Java project: one PersistentType per @Entity type.
 */
public class PersistenceFile {

	private final List persistentTypes = new ArrayList();

	public PersistenceFile(IJavaProject javaProject) {
		for (Iterator stream = javaProject.getTypes().iterator(); stream.hasNext(); ) {
			IType type = (IType) stream.next();
			if (new Type(type).getAnnotation("Entity") != null) {
				this.persistentTypes.add(new PersistentType(type));
			}
		}
	}

	/**
	 * The PersistentType list, in project order.
	 */
	public List getPersistentTypes() {
		return this.persistentTypes;
	}

}
