/*
 * Base of the UI tests: a subclass supplies the project through buildTestProject. setUp then
 * builds a PersistenceFile from that project's Java project and makes it the input of a new
 * TreeViewer.
 */
package org.eclipse.dali.ui.tests;

import junit.framework.TestCase;

import org.eclipse.dali.core.tests.projects.TestDaliProject;
import org.eclipse.dali.orm.PersistenceFile;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Builds a test project, its persistence file and the persistence tree that shows it.
 */
public abstract class PersistenceUiTest extends TestCase {

	protected TestDaliProject project;

	protected PersistenceFile persistenceFile;

	private TreeViewer persistenceTreeViewer;

	public PersistenceUiTest(String name) {
		super(name);
	}

	protected abstract TestDaliProject buildTestProject() throws Exception;

	/**
	 * The project must exist first, because the persistence file reads its types once, when it is
	 * built.
	 */
	protected void setUp() throws Exception {
		super.setUp();
		this.project = this.buildTestProject();
		this.persistenceFile = new PersistenceFile(this.project.getJavaProject());
		this.persistenceTreeViewer = new TreeViewer();
		this.persistenceTreeViewer.setInput(this.persistenceFile);
	}

	protected TreeViewer persistenceTreeViewer() {
		return this.persistenceTreeViewer;
	}

	/**
	 * These pause the test thread for 50 or 250 milliseconds.
	 */
	protected void shortDelay() throws InterruptedException {
		Thread.sleep(50);
	}

	protected void longDelay() throws InterruptedException {
		Thread.sleep(250);
	}

}
