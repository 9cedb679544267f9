/*
 * Reads the sample schema's tables through TableColumn.GetTableInfo over the connection configured
 * in config.properties. It checks column order, Java type mapping, key detection, bean names,
 * remarks, size, scale and nullability. Tables without a key or without columns, and a null
 * schema, are covered as well.
 */
package com.renvaria.codegenerate.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Types;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class TableColumnTest {

	@Test
	void readsColumnsKeysAndTypesOfTheSampleSchema() throws Exception {
		try (Connection conn = Tools.getConnection(Tools.getProperties())) {
			// Upper-case schema and table names still find user_info through the mysql path.
			Vector<TableColumn> columns = TableColumn.GetTableInfo(conn, "CODEGEN", "USER_INFO", "%", "mysql");
			assertEquals(6, columns.size());
			// Expected Java types, in column order, for id, age, user_name, balance, created_at
			// and nick_name.
			String[] types = { "Long", "Integer", "String", "java.math.BigDecimal", "java.sql.Timestamp", "String" };
			for (int i = 0; i < types.length; i++) {
				assertEquals(types[i], columns.get(i).getJAVADataType(), columns.get(i).getColumnName());
			}
			TableColumn key = TableColumn.getPKColum(columns);
			assertEquals("id", key.getColumnName());
			assertEquals("UserInfo", key.getTableBeanUName());
			// GenerateEntity keeps the raw java.sql.Types code, BIGINT for id.
			assertEquals(Types.BIGINT, GenerateEntity.createEntityModel("codegen", columns).getColumnlist().get(0).getColumnSQLType());

			TableColumn userName = columns.get(2);
			assertEquals("userName", userName.getColumBeanLName());
			assertEquals("UserName", userName.getColumBeanUName());
			// The comment is returned whole; only the page label cuts it at the colon.
			assertEquals("Name:login name", userName.getRemarks());
			assertEquals(50, userName.getColumnSize());
			assertFalse(userName.isNullable());
			assertFalse(userName.isPrimaryKey());

			TableColumn balance = columns.get(3);
			// balance is decimal(10,2): size 10 and 2 decimal digits.
			assertEquals(10, balance.getColumnSize());
			assertEquals(2, balance.getDecimalDigits());

			TableColumn nickName = columns.get(5);
			assertTrue(nickName.isNullable());
			// nick_name has no comment, so its remark is "" rather than null.
			assertEquals("", nickName.getRemarks());

			// audit_log has columns but no primary key, so getPKColum returns null.
			assertNull(TableColumn.getPKColum(TableColumn.GetTableInfo(conn, "codegen", "audit_log", "%", "mysql")));
			// An unknown table gives an empty Vector rather than an exception.
			assertTrue(TableColumn.GetTableInfo(conn, "codegen", "no_such_table", "%", "mysql").isEmpty());
			// A null schema reads the connection's database, as MainGenerateEntity asks.
			assertEquals(2, TableColumn.GetTableInfo(conn, null, "order_item", "%", "mysql").size());
		}
	}
}
