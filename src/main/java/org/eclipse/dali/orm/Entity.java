/*
 * Derives an entity's attribute overrides from its mapped superclasses' fields and takes their
 * column names from the @AttributeOverride annotations on its own declaration.
 * getAttributeOverrides redoes this on every call and returns its field. Objects are kept by name
 * between calls, so callers hold the same override across edits.
 */
package org.eclipse.dali.orm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.dali.core.util.jdt.ASTTools;
import org.eclipse.dali.orm.adapters.java.Type;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.Annotation;
import org.eclipse.jdt.core.dom.ArrayInitializer;
import org.eclipse.jdt.core.dom.Expression;

public class Entity extends TypeMapping {

	private final List attributeOverrides = new ArrayList();

	public Entity(PersistentType persistentType) {
		super(persistentType);
	}

	/**
	 * One AttributeOverride per field inherited from the chain of mapped superclasses, the
	 * farthest first, brought up to date with the type's annotations as they are now.
	 */
	public List getAttributeOverrides() {
		List overrides = new ArrayList();
		for (Iterator stream = this.inheritedAttributeNames().iterator(); stream.hasNext(); ) {
			String name = (String) stream.next();
			// Looks in the previous list before it is cleared, so an existing override keeps its
			// identity.
			AttributeOverride override = this.attributeOverrideNamed(name);
			if (override == null) {
				override = new AttributeOverride(name);
			}
			// Reset first, so an annotation removed since the last call leaves no column name
			// behind.
			override.getColumn().setSpecifiedName(null);
			overrides.add(override);
		}
		// Replaced before the annotations are applied, because applyAttributeOverride looks
		// overrides up in this field.
		this.attributeOverrides.clear();
		this.attributeOverrides.addAll(overrides);
		for (Iterator stream = this.attributeOverrideValues().iterator(); stream.hasNext(); ) {
			Object value = stream.next();
			if (value instanceof Annotation) {
				this.applyAttributeOverride((Annotation) value);
			}
		}
		return this.attributeOverrides;
	}

	/**
	 * Sets the specified column name of the override that the annotation names, if any.
	 */
	private void applyAttributeOverride(Annotation annotation) {
		// A missing name gives null, which matches no override. A later annotation for the same
		// name overwrites an earlier one.
		AttributeOverride override = this.attributeOverrideNamed(ASTTools.memberStringValue(annotation, "name"));
		Expression column = ASTTools.memberValue(annotation, "column");
		if (override != null && column instanceof Annotation) {
			override.getColumn().setSpecifiedName(ASTTools.memberStringValue((Annotation) column, "name"));
		}
	}

	private AttributeOverride attributeOverrideNamed(String name) {
		for (Iterator stream = this.attributeOverrides.iterator(); stream.hasNext(); ) {
			AttributeOverride override = (AttributeOverride) stream.next();
			if (override.getName().equals(name)) {
				return override;
			}
		}
		return null;
	}

	private List inheritedAttributeNames() {
		List names = new ArrayList();
		IType type = this.getPersistentType().getJdtType();
		IJavaProject project = type.getJavaProject();
		IType superclass = project.findType(type.getSuperclassName());
		// Stops at a superclass without @MappedSuperclass, or at null, which findType returns for
		// a null or unknown name.
		while (superclass != null && new Type(superclass).getAnnotation("MappedSuperclass") != null) {
			IField[] fields = superclass.getFields();
			for (int i = 0; i < fields.length; i++) {
				// Inserting at i puts a farther superclass's fields ahead. Person's [id, name]
				// followed by Versioned's version at index 0 gives [version, id, name].
				names.add(i, fields[i].getElementName());
			}
			superclass = project.findType(superclass.getSuperclassName());
		}
		return names;
	}

	/**
	 * The values that may be @AttributeOverride annotations: the type's own, and the value of
	 * its @AttributeOverrides, one or the elements of an array.
	 */
	private List attributeOverrideValues() {
		Type type = new Type(this.getPersistentType().getJdtType());
		List values = new ArrayList();
		values.add(type.getAnnotation("AttributeOverride"));
		Annotation container = type.getAnnotation("AttributeOverrides");
		// A missing container or member leaves value null. Like a missing own @AttributeOverride,
		// it goes in as null and the caller's instanceof test skips it.
		Expression value = container == null ? null : ASTTools.memberValue(container, "value");
		if (value instanceof ArrayInitializer) {
			values.addAll(((ArrayInitializer) value).expressions());
		} else {
			values.add(value);
		}
		return values;
	}

}
