/*
 * Runs MainGenerateEntity with no arguments and checks the JPA entity written for each keyed
 * table: the table and schema annotation, @Id on the key column, a column annotation on every
 * field and the toString. A table without a primary key is reported on standard out and gets no
 * entity.
 */
package com.renvaria.codegenerate.db;

import static com.renvaria.codegenerate.Jobs.OUT;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaria.codegenerate.Jobs;

import org.junit.jupiter.api.Test;

class MainGenerateEntityTest {

	@Test
	void writesAnEntityPerKeyedTableAndReportsTheTableWithoutKey() throws Exception {
		// Clears OUT so the assertFalse below cannot be fooled by a leftover AuditLogEntity file.
		Jobs.delete(OUT);
		String out = Jobs.run(() -> MainGenerateEntity.main(new String[0]));

		String entity = Jobs.read(OUT + "db/OrderItemEntity.java");
		assertTrue(entity.startsWith("package com.example.db;"));
		// The schema attribute carries the database name codegen.
		assertTrue(entity.contains("@Table(name = \"order_item\", schema = \"codegen\")"));
		assertTrue(entity.contains("@Id\n    @Column(name = \"item_id\")\n    private Integer itemId;"));
		assertTrue(entity.contains("@Column(name = \"title\")\n    private String title;"));
		assertTrue(entity.contains("return \"OrderItemEntity [itemId=\"+itemId+\",title=\"+title+\"]\";"));
		assertTrue(Jobs.exists(OUT + "db/UserInfoEntity.java"));

		// The job prints the table name followed by NO_KEY and moves on to the next table.
		assertTrue(out.contains("audit_log" + Jobs.NO_KEY));
		assertFalse(Jobs.exists(OUT + "db/AuditLogEntity.java"));
	}
}
