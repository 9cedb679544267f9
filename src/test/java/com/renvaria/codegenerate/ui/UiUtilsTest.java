package com.renvaria.codegenerate.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaria.codegenerate.Jobs;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The window's job, through the call its button makes.
 */
class UiUtilsTest {

	private static final String DIR = "target/generated/window/";

	@Test
	void generatesEntitiesForTheNamedTablesOrForAll() throws Exception {
		// Loaded as the window loads the file picked in its list.
		Properties prop = new Properties();
		try (FileInputStream in = new FileInputStream(UiUtils.getProjectRoot() + "config.properties")) {
			prop.load(in);
		}

		Jobs.delete(DIR);
		String out = Jobs.run(() -> UiUtils.generateEntity(prop, "com.example.window", DIR, "codegen",
				Arrays.asList("user_info", "order_item", "no_such_table"), false));
		String entity = Jobs.read(DIR + "UserInfoEntity.java");
		assertTrue(entity.startsWith("package com.example.window;"));
		assertTrue(entity.contains("@Table(name = \"user_info\", schema = \"codegen\")"));
		assertTrue(entity.contains("@Id\n    @Column(name = \"id\")\n    private Long id;"));
		assertTrue(Jobs.exists(DIR + "OrderItemEntity.java"));
		assertTrue(out.contains("no_such_table" + Jobs.NO_COLUMNS));

		Jobs.delete(DIR);
		out = Jobs.run(() -> UiUtils.generateEntity(prop, "com.example.window", DIR, "codegen", Arrays.asList("ignored"), true));
		assertTrue(Jobs.exists(DIR + "UserInfoEntity.java"));
		assertTrue(Jobs.exists(DIR + "OrderItemEntity.java"));
		assertTrue(out.contains("audit_log" + Jobs.NO_KEY));
		assertFalse(Jobs.exists(DIR + "AuditLogEntity.java"));
	}
}
