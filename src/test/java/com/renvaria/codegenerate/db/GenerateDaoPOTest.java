/*
 * Runs GenerateDaoPO with no arguments and checks the entity, PO and DAO written for each sample
 * table, including the typed fields, the SQL text and the row-to-PO conversion code. It then calls
 * GeneratePO.generatePO directly to show that the output folder keeps its case. A second test
 * builds a bare DaoModel and checks the accessor models that GenerateDao.generateGetSetMethod adds
 * to it.
 */
package com.renvaria.codegenerate.db;

import static com.renvaria.codegenerate.Jobs.OUT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaria.codegenerate.Jobs;
import com.renvaria.codegenerate.model.dao.DaoModel;
import com.renvaria.codegenerate.model.dao.FunctionModel;

import java.sql.Connection;
import java.util.List;

import org.junit.jupiter.api.Test;

class GenerateDaoPOTest {

	@Test
	void writesEntityPoAndDaoPerTable() throws Exception {
		// Clears OUT before the run so every file checked here is new.
		Jobs.delete(OUT);
		Jobs.run(() -> GenerateDaoPO.main(new String[0]));

		assertTrue(Jobs.read(OUT + "db/UserInfoEntity.java").startsWith("package com.example.db;"));

		String po = Jobs.read(OUT + "db/userinfo/UserInfoPO.java");
		assertTrue(po.startsWith("package com.example.db.userinfo;"));
		assertTrue(po.contains("private java.math.BigDecimal balance;"));
		assertTrue(po.contains("public void setCreatedAt(java.sql.Timestamp createdAt) {"));
		// toString lists the fields in column order: id, age, userName and so on.
		assertTrue(po.contains("return \"UserInfoPO [id=\"+id+\",age=\"+age+\",userName=\"+userName"));

		String dao = Jobs.read(OUT + "db/userinfo/UserInfoDao.java");
		assertTrue(dao.startsWith("package com.example.db.userinfo;"));
		assertTrue(dao.contains("import org.springframework.jdbc.core.JdbcTemplate;"));
		// The select list qualifies each column with the table name, in column order.
		assertTrue(dao.contains("\"user_info.id, user_info.age, user_info.user_name, user_info.balance, user_info.created_at, user_info.nick_name\""));
		assertTrue(dao.contains("public UserInfoPO findById(Long id) {"));
		assertTrue(dao.contains("FROM user_info WHERE id = ?"));
		// Insert columns and placeholders follow column order, six of each.
		assertTrue(dao.contains("INSERT INTO user_info (id, age, user_name, balance, created_at, nick_name) VALUES (?, ?, ?, ?, ?, ?)"));
		assertTrue(dao.contains("po.getId(), po.getAge(), po.getUserName(), po.getBalance(), po.getCreatedAt(), po.getNickName());"));
		// Decimal columns convert with the code 9999, the others with their java.sql.Types code.
		assertTrue(dao.contains("po.setBalance((java.math.BigDecimal) StringUtil.StringToObj((String) map.get(\"balance\"), 9999));"));
		// Code 12 is java.sql.Types.VARCHAR, the type of user_name.
		assertTrue(dao.contains("po.setUserName((String) StringUtil.StringToObj((String) map.get(\"userName\"), 12));"));

		assertTrue(Jobs.exists(OUT + "db/orderitem/OrderItemDao.java"));

		// The output folder is kept as written; only the table's folder is lower case.
		try (Connection conn = Tools.getConnection(Tools.getProperties())) {
			// Calls generatePO directly with an output folder that has an upper-case letter.
			GeneratePO.generatePO(OUT + "Upper/", "com.example.", TableColumn.GetTableInfo(conn, "codegen", "order_item", "%", "mysql"));
		}
		assertTrue(Jobs.exists(OUT + "Upper/orderitem/OrderItemPO.java"));
	}

	@Test
	void makesAccessorsForTheDaoFieldsButNotForTheirAnnotations() {
		// A fresh model whose funlist is null until the call fills it.
		DaoModel cif = new DaoModel();
		GenerateDao.generateGetSetMethod(cif, "codegen");
		List<FunctionModel> functions = cif.getFunlist();
		// Six accessor models are expected: the first is the getter for jdbcegroceryRead and the
		// last is the logger setter.
		assertEquals(6, functions.size());
		assertEquals("getJdbcegroceryRead", functions.get(0).getFunction_name());
		assertEquals("return jdbcegroceryRead;", functions.get(0).getFunction_body());
		assertEquals("this.logger = logger;", functions.get(5).getFunction_body());
	}
}
