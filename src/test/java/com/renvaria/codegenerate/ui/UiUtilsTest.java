/*
 * Exercises the entity window's work without its buttons: UiUtils.generateEntity writes one entity
 * per named table, or one for every keyed table when its last argument is true. It also builds the
 * window on the event thread to read the settings it shows, and loads UiUtils from a copied class
 * below a folder with a space to check getProjectRoot.
 */
package com.renvaria.codegenerate.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaria.codegenerate.Jobs;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.FileInputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The window's job, through the call its button makes.
 */
class UiUtilsTest {

	/**
	 * A folder of its own, so clearing it does not touch other tests' output.
	 */
	private static final String DIR = "target/generated/Window/";

	@Test
	void generatesEntitiesForTheNamedTablesOrForAll() throws Exception {
		// Loaded as the window loads the file picked in its list.
		Properties prop = new Properties();
		// The settings file is read from the classpath root, as the window reads the file it
		// lists.
		try (FileInputStream in = new FileInputStream(UiUtils.getProjectRoot() + "config.properties")) {
			prop.load(in);
		}

		Jobs.delete(DIR);
		// With the last argument false, only the three named tables are generated.
		String out = Jobs.run(() -> UiUtils.generateEntity(prop, "com.example.window", DIR, "codegen",
				Arrays.asList("user_info", "order_item", "no_such_table"), false));
		String entity = Jobs.read(DIR + "UserInfoEntity.java");
		assertTrue(entity.startsWith("package com.example.window;"));
		assertTrue(entity.contains("@Table(name = \"user_info\", schema = \"codegen\")"));
		assertTrue(entity.contains("@Id\n    @Column(name = \"id\")\n    private Long id;"));
		assertTrue(Jobs.exists(DIR + "OrderItemEntity.java"));
		// The unknown table is reported on standard out and skipped.
		assertTrue(out.contains("no_such_table" + Jobs.NO_COLUMNS));

		Jobs.delete(DIR);
		// With the last argument true, the name list is ignored and every table in the schema is
		// tried.
		out = Jobs.run(() -> UiUtils.generateEntity(prop, "com.example.window", DIR, "codegen", Arrays.asList("ignored"), true));
		assertTrue(Jobs.exists(DIR + "UserInfoEntity.java"));
		assertTrue(Jobs.exists(DIR + "OrderItemEntity.java"));
		// audit_log has no key, so it is reported and gets no entity.
		assertTrue(out.contains("audit_log" + Jobs.NO_KEY));
		assertFalse(Jobs.exists(DIR + "AuditLogEntity.java"));
	}

	@Test
	void windowLoadsTheSettingsFileItListsFirst() throws Exception {
		// Needs a display; the README's test command gives one with xvfb-run.
		List<String> texts = new ArrayList<>();
		// Swing components are built on the event dispatch thread; invokeAndWait blocks until the
		// block ends, so texts is complete before the assertion.
		EventQueue.invokeAndWait(() -> {
			EntityGenWindow window = new EntityGenWindow();
			// Collects the text fields of the first panel in component order.
			for (Component c : ((Container) window.getContentPane().getComponent(0)).getComponents()) {
				if (c instanceof JTextField) {
					texts.add(((JTextField) c).getText());
				}
			}
			window.dispose();
		});
		// Output folder, package and schema, in that order, as taken from the first listed
		// settings file.
		assertEquals(Arrays.asList("target/generated/db/", "com.example.db", "codegen"), texts);
	}

	@Test
	void findsTheClasspathRootBelowAFolderWithASpace() throws Exception {
		// The space makes the class's URL carry %20, so getProjectRoot must give a usable file
		// path for it.
		Path root = Paths.get("target/with space");
		Path copy = root.resolve("com/renvaria/codegenerate/ui/UiUtils.class");
		Files.createDirectories(copy.getParent());
		Files.copy(Paths.get(UiUtils.getProjectRoot(), "com/renvaria/codegenerate/ui/UiUtils.class"), copy, StandardCopyOption.REPLACE_EXISTING);
		// The platform loader as parent keeps UiUtils from being found on the test classpath, so
		// the copy under the spaced folder is the one loaded.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { root.toUri().toURL() }, ClassLoader.getPlatformClassLoader())) {
			Object found = loader.loadClass(UiUtils.class.getName()).getMethod("getProjectRoot").invoke(null);
			// toRealPath on both sides makes the comparison ignore relative versus absolute form
			// and trailing separators.
			assertEquals(root.toRealPath(), Paths.get((String) found).toRealPath());
		}
	}
}
