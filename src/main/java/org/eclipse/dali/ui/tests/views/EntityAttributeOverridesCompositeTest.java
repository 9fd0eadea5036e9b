/*
 * JUnit tests that check how the attribute overrides of the Employee entity mapping track
 * annotation edits made to its Java source. setUp takes the first persistent type of the
 * persistence file and selects it in the persistence tree. Each test then adds one form of the
 * AttributeOverride annotation through Type.editAnnotation, waits where it does, and reads the
 * Entity mapping's override list. Every test expects exactly two overrides, "id" then "name",
 * whose default column names equal their override names. Well-formed edits must also set the
 * specified column name "MY_ID" on "id", while malformed ones must leave it null.
 */
package org.eclipse.dali.ui.tests.views;

import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;

import org.eclipse.dali.core.tests.projects.MappedSuperclassTestProject;
import org.eclipse.dali.core.tests.projects.TestDaliProject;
import org.eclipse.dali.core.util.jdt.ASTTools;
import org.eclipse.dali.orm.AttributeOverride;
import org.eclipse.dali.orm.Entity;
import org.eclipse.dali.orm.PersistentType;
import org.eclipse.dali.orm.adapters.java.Member;
import org.eclipse.dali.orm.adapters.java.Type;
import org.eclipse.dali.ui.tests.PersistenceUiTest;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ArrayInitializer;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.SingleMemberAnnotation;
import org.eclipse.jface.viewers.StructuredSelection;

public class EntityAttributeOverridesCompositeTest extends PersistenceUiTest {
	
	/**
	 * Set in setUp and read by every test after its edit, so the model updates must show up on
	 * this same object rather than on a new one.
	 */
	private PersistentType employeePersistentType;
	
	/**
	 * JUnit 3 TestSuite built from the class collects every public no-argument method whose name
	 * starts with "test".
	 */
	public static Test suite() {
		return new TestSuite(EntityAttributeOverridesCompositeTest.class);
	}
	
	public EntityAttributeOverridesCompositeTest(String name) {
		super(name);
	}
	
	protected void setUp() throws Exception {
		super.setUp();

		// Assumes index 0 is the Employee type and that it is a PersistentType; an empty list
		// throws IndexOutOfBoundsException and any other element type fails the cast.
		this.employeePersistentType = (PersistentType) this.persistenceFile.getPersistentTypes().get(0);

		// Focus goes to the tree before the selection is set; the true argument asks the viewer to
		// reveal the selected element, and shortDelay gives the UI time to respond before a test
		// body runs.
		this.persistenceTreeViewer().getTree().setFocus();
		this.persistenceTreeViewer().setSelection(new StructuredSelection(this.employeePersistentType), true);
		shortDelay();
	}

	protected TestDaliProject buildTestProject() throws Exception {
		return new MappedSuperclassTestProject();
	}

	/**
	 * The cast assumes this.project is a MappedSuperclassTestProject, as buildTestProject returns;
	 * any other project type throws ClassCastException.
	 */
	public IType getTestClassType() throws Exception {
		return ((MappedSuperclassTestProject) this.project).getEmployeeType();
	}


	/**
	 * Only delegates, so all cleanup comes from the superclass.
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	/**
	 * Baseline with no edits: the mapping already lists two overrides in the order id, name, and
	 * each default column name equals its override name.
	 */
	public void testPopulateAttributeOverrides() {
		List attributeOverrides = ((Entity) this.employeePersistentType.getTypeMapping()).getAttributeOverrides();
		assertEquals(2, attributeOverrides.size());
		AttributeOverride attributeOverride = (AttributeOverride) attributeOverrides.get(0);
		assertEquals("id", attributeOverride.getName());
		assertEquals("id", attributeOverride.getColumn().getDefaultName());
		attributeOverride = (AttributeOverride) attributeOverrides.get(1);
		assertEquals("name", attributeOverride.getName());
		assertEquals("name", attributeOverride.getColumn().getDefaultName());
	}

	public void testPopulatePersistenceModelWithAttributeOverrideAnnotation1() throws Exception {
		IType employeeJavaType = this.getTestClassType();
		Type employeeType = new Type(employeeJavaType);
		employeeType.editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				AST ast = bodyDeclaration.getAST();
				NormalAnnotation annotation = ASTTools.newNormalAnnotation(ast, "AttributeOverride");
				ASTTools.addLiteralMemberValuePair(annotation, "name", "id");
	
				NormalAnnotation columnAnnotation = ASTTools.newNormalAnnotation(ast, "Column");
				ASTTools.addLiteralMemberValuePair(columnAnnotation, "name", "MY_ID");
	
				// The column member is built by hand because its value is an annotation, not a
				// literal, so addLiteralMemberValuePair cannot supply it.
				MemberValuePair columnValuePair = ast.newMemberValuePair();
				columnValuePair.setName(ast.newSimpleName("column"));
				columnValuePair.setValue(columnAnnotation);

				ASTTools.addValuePair(annotation, columnValuePair);
	
				ASTTools.addAnnotation(bodyDeclaration, annotation);
			}
		});

		// Gives the model time to catch up with the source edit; reading the list before that may
		// see the state from before the edit.
		this.longDelay();
		List attributeOverrides = ((Entity) this.employeePersistentType.getTypeMapping()).getAttributeOverrides();
		// The count stays at two, so the annotation must update the existing "id" override instead
		// of adding a third entry.
		assertEquals(2, attributeOverrides.size());
		AttributeOverride attributeOverride = (AttributeOverride) attributeOverrides.get(0);
		assertEquals("id", attributeOverride.getName());
		assertEquals("id", attributeOverride.getColumn().getDefaultName());
		// The specified name comes from the Column annotation while the default name stays "id",
		// so both values must be kept side by side.
		assertEquals("MY_ID", attributeOverride.getColumn().getSpecifiedName());
		attributeOverride = (AttributeOverride) attributeOverrides.get(1);
		assertEquals("name", attributeOverride.getName());
		assertEquals("name", attributeOverride.getColumn().getDefaultName());
	}

	public void testPopulatePersistenceModelWithAttributeOverrideAnnotation2() throws Exception {
		IType employeeJavaType = this.getTestClassType();
		Type employeeType = new Type(employeeJavaType);
		employeeType.editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				AST ast = bodyDeclaration.getAST();
				SingleMemberAnnotation attributeOverridesAnnotation = ASTTools.newSingleMemberAnnotation(ast, "AttributeOverrides");

				NormalAnnotation annotation = ASTTools.newNormalAnnotation(ast, "AttributeOverride");
				ASTTools.addLiteralMemberValuePair(annotation, "name", "id");
	
				NormalAnnotation columnAnnotation = ASTTools.newNormalAnnotation(ast, "Column");
				ASTTools.addLiteralMemberValuePair(columnAnnotation, "name", "MY_ID");
	
				MemberValuePair columnValuePair = ast.newMemberValuePair();
				columnValuePair.setName(ast.newSimpleName("column"));
				columnValuePair.setValue(columnAnnotation);

				ASTTools.addValuePair(annotation, columnValuePair);
	
				// Setting one annotation, not an array, as the single-member value checks that a
				// lone nested override is still read as a list of one.
				attributeOverridesAnnotation.setValue(annotation);
				ASTTools.addAnnotation(bodyDeclaration, attributeOverridesAnnotation);
			}
		});

		this.longDelay();
		List attributeOverrides = ((Entity) this.employeePersistentType.getTypeMapping()).getAttributeOverrides();
		assertEquals(2, attributeOverrides.size());
		AttributeOverride attributeOverride = (AttributeOverride) attributeOverrides.get(0);
		assertEquals("id", attributeOverride.getName());
		assertEquals("id", attributeOverride.getColumn().getDefaultName());
		assertEquals("MY_ID", attributeOverride.getColumn().getSpecifiedName());
		attributeOverride = (AttributeOverride) attributeOverrides.get(1);
		assertEquals("name", attributeOverride.getName());
		assertEquals("name", attributeOverride.getColumn().getDefaultName());
	}

	public void testPopulatePersistenceModelWithAttributeOverrideAnnotation3() throws Exception {
		IType employeeJavaType = this.getTestClassType();
		Type employeeType = new Type(employeeJavaType);
		employeeType.editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				AST ast = bodyDeclaration.getAST();
				NormalAnnotation attributeOverridesAnnotation = ASTTools.newNormalAnnotation(ast, "AttributeOverrides");

				NormalAnnotation annotation = ASTTools.newNormalAnnotation(ast, "AttributeOverride");
				ASTTools.addLiteralMemberValuePair(annotation, "name", "id");
	
				NormalAnnotation columnAnnotation = ASTTools.newNormalAnnotation(ast, "Column");
				ASTTools.addLiteralMemberValuePair(columnAnnotation, "name", "MY_ID");
	
				MemberValuePair columnValuePair = ast.newMemberValuePair();
				columnValuePair.setName(ast.newSimpleName("column"));
				columnValuePair.setValue(columnAnnotation);

				ASTTools.addValuePair(annotation, columnValuePair);

				// The member must be named "value" to match what the single-member form implies;
				// the result must equal that of the single-member tests.
				MemberValuePair valueValuePair = ast.newMemberValuePair();
				valueValuePair.setName(ast.newSimpleName("value"));
				valueValuePair.setValue(annotation);
				ASTTools.addValuePair(attributeOverridesAnnotation, valueValuePair);
	
				ASTTools.addAnnotation(bodyDeclaration, attributeOverridesAnnotation);
			}
		});

		this.longDelay();
		List attributeOverrides = ((Entity) this.employeePersistentType.getTypeMapping()).getAttributeOverrides();
		assertEquals(2, attributeOverrides.size());
		AttributeOverride attributeOverride = (AttributeOverride) attributeOverrides.get(0);
		assertEquals("id", attributeOverride.getName());
		assertEquals("id", attributeOverride.getColumn().getDefaultName());
		assertEquals("MY_ID", attributeOverride.getColumn().getSpecifiedName());
		attributeOverride = (AttributeOverride) attributeOverrides.get(1);
		assertEquals("name", attributeOverride.getName());
		assertEquals("name", attributeOverride.getColumn().getDefaultName());
	}

	public void testPopulatePersistenceModelWithAttributeOverrideAnnotation4() throws Exception {
		IType employeeJavaType = this.getTestClassType();
		Type employeeType = new Type(employeeJavaType);
		employeeType.editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				AST ast = bodyDeclaration.getAST();
				SingleMemberAnnotation attributeOverridesAnnotation = ASTTools.newSingleMemberAnnotation(ast, "AttributeOverrides");

				NormalAnnotation annotation = ASTTools.newNormalAnnotation(ast, "AttributeOverride");
				ASTTools.addLiteralMemberValuePair(annotation, "name", "id");
	
				NormalAnnotation columnAnnotation = ASTTools.newNormalAnnotation(ast, "Column");
				ASTTools.addLiteralMemberValuePair(columnAnnotation, "name", "MY_ID");
	
				MemberValuePair columnValuePair = ast.newMemberValuePair();
				columnValuePair.setName(ast.newSimpleName("column"));
				columnValuePair.setValue(columnAnnotation);

				ASTTools.addValuePair(annotation, columnValuePair);

				ArrayInitializer arrayInitializer = ast.newArrayInitializer();
                // The structural property of a child-list property is the live node list, so
                // adding to it places the annotation inside the initializer without copying.
                List expressions = (List) arrayInitializer.getStructuralProperty(ArrayInitializer.EXPRESSIONS_PROPERTY);            
                expressions.add(annotation);
				// The initializer becomes the whole single-member value, so the override sits one
				// level deeper than in the second test.
				attributeOverridesAnnotation.setValue(arrayInitializer);
	
				ASTTools.addAnnotation(bodyDeclaration, attributeOverridesAnnotation);
			}
		});

		this.longDelay();
		List attributeOverrides = ((Entity) this.employeePersistentType.getTypeMapping()).getAttributeOverrides();
		assertEquals(2, attributeOverrides.size());
		AttributeOverride attributeOverride = (AttributeOverride) attributeOverrides.get(0);
		assertEquals("id", attributeOverride.getName());
		assertEquals("id", attributeOverride.getColumn().getDefaultName());
		assertEquals("MY_ID", attributeOverride.getColumn().getSpecifiedName());
		attributeOverride = (AttributeOverride) attributeOverrides.get(1);
		assertEquals("name", attributeOverride.getName());
		assertEquals("name", attributeOverride.getColumn().getDefaultName());
	}

	public void testPopulatePersistenceModelWithAttributeOverrideAnnotation5() throws Exception {
		IType employeeJavaType = this.getTestClassType();
		Type employeeType = new Type(employeeJavaType);
		employeeType.editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				AST ast = bodyDeclaration.getAST();
				NormalAnnotation attributeOverridesAnnotation = ASTTools.newNormalAnnotation(ast, "AttributeOverrides");

				NormalAnnotation annotation = ASTTools.newNormalAnnotation(ast, "AttributeOverride");
				ASTTools.addLiteralMemberValuePair(annotation, "name", "id");
	
				NormalAnnotation columnAnnotation = ASTTools.newNormalAnnotation(ast, "Column");
				ASTTools.addLiteralMemberValuePair(columnAnnotation, "name", "MY_ID");
	
				MemberValuePair columnValuePair = ast.newMemberValuePair();
				columnValuePair.setName(ast.newSimpleName("column"));
				columnValuePair.setValue(columnAnnotation);

				ASTTools.addValuePair(annotation, columnValuePair);

				ArrayInitializer arrayInitializer = ast.newArrayInitializer();
                List expressions = (List) arrayInitializer.getStructuralProperty(ArrayInitializer.EXPRESSIONS_PROPERTY);            
                expressions.add(annotation);

				MemberValuePair valueValuePair = ast.newMemberValuePair();
				valueValuePair.setName(ast.newSimpleName("value"));
				// The array, not the annotation, is the value here; together with the fourth test
				// this covers braces in both the single-member and the named forms.
				valueValuePair.setValue(arrayInitializer);
				ASTTools.addValuePair(attributeOverridesAnnotation, valueValuePair);
	
				ASTTools.addAnnotation(bodyDeclaration, attributeOverridesAnnotation);
			}
		});

		this.longDelay();
		List attributeOverrides = ((Entity) this.employeePersistentType.getTypeMapping()).getAttributeOverrides();
		assertEquals(2, attributeOverrides.size());
		AttributeOverride attributeOverride = (AttributeOverride) attributeOverrides.get(0);
		assertEquals("id", attributeOverride.getName());
		assertEquals("id", attributeOverride.getColumn().getDefaultName());
		assertEquals("MY_ID", attributeOverride.getColumn().getSpecifiedName());
		attributeOverride = (AttributeOverride) attributeOverrides.get(1);
		assertEquals("name", attributeOverride.getName());
		assertEquals("name", attributeOverride.getColumn().getDefaultName());
	}

	public void testPopulatePersistenceModelWithAttributeOverrideAnnotationInvalidColumn() throws Exception {
		IType employeeJavaType = this.getTestClassType();
		Type employeeType = new Type(employeeJavaType);
		employeeType.editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				AST ast = bodyDeclaration.getAST();
				SingleMemberAnnotation attributeOverridesAnnotation = ASTTools.newSingleMemberAnnotation(ast, "AttributeOverrides");

				NormalAnnotation annotation = ASTTools.newNormalAnnotation(ast, "AttributeOverride");
				ASTTools.addLiteralMemberValuePair(annotation, "name", "id");
				// Because this value is a literal rather than an annotation, the expected
				// specified column name below is null, not "MY_ID".
				ASTTools.addLiteralMemberValuePair(annotation, "column", "MY_ID");
	
				attributeOverridesAnnotation.setValue(annotation);
				ASTTools.addAnnotation(bodyDeclaration, attributeOverridesAnnotation);
			}
		});

		// The list is read right after the edit, with no delay as in the well-formed tests.
		List attributeOverrides = ((Entity) this.employeePersistentType.getTypeMapping()).getAttributeOverrides();
		assertEquals(2, attributeOverrides.size());
		AttributeOverride attributeOverride = (AttributeOverride) attributeOverrides.get(0);
		assertEquals("id", attributeOverride.getName());
		assertEquals("id", attributeOverride.getColumn().getDefaultName());
		// A column member that is not an annotation must contribute no specified name, while the
		// default name "id" is still derived.
		assertEquals(null, attributeOverride.getColumn().getSpecifiedName());
		attributeOverride = (AttributeOverride) attributeOverrides.get(1);
		assertEquals("name", attributeOverride.getName());
		assertEquals("name", attributeOverride.getColumn().getDefaultName());
	}

	/**
	 * Malformed override with no name member, so it cannot be matched to either attribute.
	 */
	public void testPopulatePersistenceModelWithAttributeOverrideAnnotationNoName() throws Exception {
		IType employeeJavaType = this.getTestClassType();
		Type employeeType = new Type(employeeJavaType);
		employeeType.editAnnotation(new Member.IAnnotationEditor() {
			public void edit(BodyDeclaration bodyDeclaration) {
				AST ast = bodyDeclaration.getAST();
				SingleMemberAnnotation attributeOverridesAnnotation = ASTTools.newSingleMemberAnnotation(ast, "AttributeOverrides");

				NormalAnnotation annotation = ASTTools.newNormalAnnotation(ast, "AttributeOverride");
				// Only a literal column is supplied, so this override lacks both a name and a
				// valid column.
				ASTTools.addLiteralMemberValuePair(annotation, "column", "MY_ID");
	
				attributeOverridesAnnotation.setValue(annotation);
				ASTTools.addAnnotation(bodyDeclaration, attributeOverridesAnnotation);
			}
		});

		List attributeOverrides = ((Entity) this.employeePersistentType.getTypeMapping()).getAttributeOverrides();
		// The unnamed override must neither add a third entry nor change the existing ones: the
		// list stays id, name.
		assertEquals(2, attributeOverrides.size());
		AttributeOverride attributeOverride = (AttributeOverride) attributeOverrides.get(0);
		assertEquals("id", attributeOverride.getName());
		assertEquals("id", attributeOverride.getColumn().getDefaultName());
		// With no name to match, "id" keeps a null specified column name.
		assertEquals(null, attributeOverride.getColumn().getSpecifiedName());
		attributeOverride = (AttributeOverride) attributeOverrides.get(1);
		assertEquals("name", attributeOverride.getName());
		assertEquals("name", attributeOverride.getColumn().getDefaultName());
	}

}
