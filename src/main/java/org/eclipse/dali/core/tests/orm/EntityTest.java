/*
 * Tests that an entity's attribute overrides come from its chain of mapped superclasses and follow
 * annotation edits on its declaration. setUp builds a fresh project and PersistenceFile before
 * each test, so no edit carries over between tests. attributeOverrides reads one entity's list by
 * its position among the @Entity types, and names turns a list into a comparable string.
 */
package org.eclipse.dali.core.tests.orm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import org.eclipse.dali.core.tests.projects.TestDaliProject;
import org.eclipse.dali.core.util.jdt.ASTTools;
import org.eclipse.dali.orm.AttributeOverride;
import org.eclipse.dali.orm.Entity;
import org.eclipse.dali.orm.PersistenceFile;
import org.eclipse.dali.orm.PersistentType;
import org.eclipse.dali.orm.adapters.java.Member;
import org.eclipse.dali.orm.adapters.java.Type;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.NormalAnnotation;

/**
 * The rules of an entity's attribute overrides beyond the mapped superclass suite.
 */
public class EntityTest extends TestCase {

	/**
	 * Employee extends two mapped superclasses; Dog extends a mapped superclass that extends an
	 * entity.
	 */
	private static class ChainTestProject extends TestDaliProject {
		ChainTestProject() {
			this.createType("Versioned", null, new String[] {"version"}, "MappedSuperclass");
			this.createType("Person", "Versioned", new String[] {"id", "name"}, "MappedSuperclass");
			this.createType("Employee", "Person", new String[0], "Entity");
			this.createType("Animal", null, new String[] {"legs"}, "Entity");
			this.createType("Pet", "Animal", new String[] {"name"}, "MappedSuperclass");
			this.createType("Dog", "Pet", new String[0], "Entity");
		}
	}

	private List persistentTypes;

	protected void setUp() throws Exception {
		super.setUp();
		this.persistentTypes = new PersistenceFile(new ChainTestProject().getJavaProject()).getPersistentTypes();
	}

	private List attributeOverrides(int index) {
		// Each call asks the same Entity again, which rebuilds the list from the declaration's
		// current annotations.
		return ((Entity) ((PersistentType) this.persistentTypes.get(index)).getTypeMapping()).getAttributeOverrides();
	}

	private String names(List attributeOverrides) {
		List names = new ArrayList();
		for (Iterator stream = attributeOverrides.iterator(); stream.hasNext(); ) {
			names.add(((AttributeOverride) stream.next()).getName());
		}
		// List.toString gives the compared form, e.g. [version, id, name], or [] when empty.
		return names.toString();
	}

	/**
	 * Farthest mapped superclass first; the chain stops at a superclass that is not mapped.
	 */
	public void testSuperclassChain() {
		assertEquals(3, this.persistentTypes.size());
		// Person's id and name come in first, then Versioned's version is inserted ahead of them.
		// Animal has no superclass and gets no overrides. Dog gets Pet's name but not Animal's
		// legs, because Animal is an @Entity.
		assertEquals("[version, id, name]", this.names(this.attributeOverrides(0)));
		assertEquals("[]", this.names(this.attributeOverrides(1)));
		assertEquals("[name]", this.names(this.attributeOverrides(2)));
	}

	/**
	 * The same override follows an annotation that is added and then removed.
	 */
	public void testOverrideFollowsEdits() {
		// Index 1 of Employee's list is the override named id.
		AttributeOverride id = (AttributeOverride) this.attributeOverrides(0).get(1);
		Type employee = new Type(((PersistentType) this.persistentTypes.get(0)).getJdtType());
		employee.editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				AST ast = bodyDeclaration.getAST();
				NormalAnnotation annotation = ASTTools.newNormalAnnotation(ast, "AttributeOverride");
				ASTTools.addLiteralMemberValuePair(annotation, "name", "id");
				NormalAnnotation columnAnnotation = ASTTools.newNormalAnnotation(ast, "Column");
				ASTTools.addLiteralMemberValuePair(columnAnnotation, "name", "EMP_ID");
				MemberValuePair columnValuePair = ast.newMemberValuePair();
				columnValuePair.setName(ast.newSimpleName("column"));
				columnValuePair.setValue(columnAnnotation);
				ASTTools.addValuePair(annotation, columnValuePair);
				ASTTools.addAnnotation(bodyDeclaration, annotation);
			}
		});
		// The rebuild reuses the override by name, so the same object now carries the added column
		// name.
		assertSame(id, this.attributeOverrides(0).get(1));
		assertEquals("EMP_ID", id.getColumn().getSpecifiedName());

		employee.editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				bodyDeclaration.modifiers().remove(ASTTools.annotation(bodyDeclaration, "AttributeOverride"));
			}
		});
		// With the annotation gone, the rebuild resets the specified name to null and nothing sets
		// it again.
		assertSame(id, this.attributeOverrides(0).get(1));
		assertEquals(null, id.getColumn().getSpecifiedName());
	}

}
