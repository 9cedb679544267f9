/*
 * Runs GenerateCode.main end to end against the sample database with positional arguments:
 * package, comma-separated tables, output folder, host, port and three database settings. It
 * expects eight layer files for each existing table, each in a folder built from the package and
 * declaring the matching package. A table that does not exist is reported on standard out and
 * produces no files. The second test aims the connection at port 1 and expects an SQLException.
 */
package com.renvaria.codegenerate.bazhuayun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaria.codegenerate.Jobs;

import java.io.File;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class GenerateCodeTest {

	private static final String SRC = "target/generated/api/";

	@Test
	void writesTheApiLayersPerTable() throws Exception {
		// Clears earlier output, so the file count at the end sees only this run.
		Jobs.delete(SRC);
		String out = Jobs.run(() -> GenerateCode.main(new String[] { "com.example.api", "USER_INFO,order_item,no_such_table",
				SRC, "127.0.0.1", "3306", "codegen", "codegen", "codegen" }));

		String base = SRC + "com/example/api/";
		// Each pair is a subfolder and a class-name suffix; the expected file is the bean name
		// plus the suffix, for example bean/dto/UserInfoDto.java.
		String[][] files = { { "bean/dto", "Dto" }, { "bean/entity", "Entity" }, { "controller/manage", "Controller" },
				{ "controller/v1", "Controller" }, { "repository", "Repository" }, { "service", "Service" },
				{ "service/impl", "ServiceImpl" }, { "bean/vo", "Vo" } };
		for (String table : new String[] { "UserInfo", "OrderItem" }) {
			for (String[] file : files) {
				String source = Jobs.read(base + file[0] + "/" + table + file[1] + ".java");
				// The package line mirrors the folder path, with each '/' turned into '.'.
				assertTrue(source.startsWith("package com.example.api." + file[0].replace('/', '.') + ";"), file[0]);
			}
		}
		// The id, user_name and created_at columns must become the same typed fields in the DTO,
		// the VO and the entity.
		for (String bean : new String[] { "bean/dto/UserInfoDto", "bean/vo/UserInfoVo", "bean/entity/UserInfoEntity" }) {
			String source = Jobs.read(base + bean + ".java");
			assertTrue(source.contains("private Long id;"), bean);
			assertTrue(source.contains("private String userName;"), bean);
			assertTrue(source.contains("private java.sql.Timestamp createdAt;"), bean);
		}
		String entity = Jobs.read(base + "bean/entity/OrderItemEntity.java");
		assertTrue(entity.contains("@Table(name = \"order_item\")"));
		// Exact layout, with a newline and four-space indent; only the key column item_id gets
		// @Id.
		assertTrue(entity.contains("@Id\n    @Column(name = \"item_id\")\n    private Integer itemId;"));
		assertTrue(entity.contains("return \"OrderItemEntity [itemId=\"+itemId+\",title=\"+title+\"]\";"));

		// The mapping keeps the letter case of the name given: only underscores go.
		assertTrue(Jobs.read(base + "controller/manage/UserInfoController.java").contains("@RequestMapping(\"/USERINFO\")"));
		// order_item was given in lower case, so its mapping is lower case, unlike "/USERINFO"
		// above.
		assertTrue(Jobs.read(base + "controller/v1/OrderItemController.java").contains("@RequestMapping(\"/orderitem\")"));
		assertTrue(Jobs.read(base + "repository/OrderItemRepository.java").contains("extends JpaRepository<OrderItemEntity, Integer>"));
		assertTrue(Jobs.read(base + "service/impl/OrderItemServiceImpl.java").contains("private OrderItemRepository orderItemRepository;"));

		// Jobs.run captured standard out, where the job reports the table name followed by
		// NO_COLUMNS.
		assertTrue(out.contains("no_such_table" + Jobs.NO_COLUMNS));
		// Exactly two DTO files: one each for UserInfo and OrderItem, none for no_such_table.
		assertEquals(2, new File(base + "bean/dto").list().length);
		assertFalse(Jobs.exists(base + "bean/dto/NoSuchTableDto.java"));
	}

	@Test
	void connectsToTheHostAndPortGiven() {
		// Port 1 is expected to refuse the connection, which shows that the port argument is used
		// rather than a fixed one.
		assertThrows(SQLException.class, () -> GenerateCode.getConnection("127.0.0.1", "1", "codegen", "codegen", "codegen"));
	}
}
