/*
 * Runs GenerateView with no arguments and checks that each table gets an EasyUI HTML form and a
 * script under web. Form inputs follow each column's type, size, nullability and comment. A second
 * run must leave an existing page untouched.
 */
package com.renvaria.codegenerate.business;

import static com.renvaria.codegenerate.Jobs.OUT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaria.codegenerate.Jobs;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class GenerateViewTest {

	@Test
	void writesPageAndScriptAndKeepsExistingFiles() throws Exception {
		// Clears OUT so the first run writes every file from scratch.
		Jobs.delete(OUT);
		Jobs.run(() -> GenerateView.main(new String[0]));

		String html = Jobs.read(OUT + "web/html/userinfo.html");
		assertTrue(html.contains("<script type=\"text/javascript\" src=\"../js/userinfo.js\"></script>"));
		// A varchar(50) column that is not nullable gets a validatebox with length[0,50] and
		// required; its label "Name" is the part of the comment "Name:login name" before the
		// colon.
		assertTrue(html.contains("<label for=\"userName\">Name</label>\n        <input id=\"userName\" name=\"userName\" class=\"easyui-validatebox\" validType=\"length[0,50]\" required=\"true\" >"));
		// The integer column age becomes a numberbox with precision 0.
		assertTrue(html.contains("<input id=\"age\" name=\"age\" class=\"easyui-numberbox\" precision=\"0\"  required=\"true\" >"));
		// The timestamp column becomes a datetimebox.
		assertTrue(html.contains("<input id=\"createdAt\" name=\"createdAt\" class=\"easyui-datetimebox\" required=\"true\" >"));
		// nick_name has no comment: the field name labels it.
		assertTrue(html.contains("<label for=\"nickName\">nickName</label>\n        <input id=\"nickName\" name=\"nickName\" class=\"easyui-validatebox\" validType=\"length[0,30]\">"));
		// The script's list URL follows the lower-cased mapping path.
		assertTrue(Jobs.read(OUT + "web/js/userinfo.js").contains("url: '/userinfo/list'"));
		assertTrue(Jobs.exists(OUT + "web/js/orderitem.js"));

		// coverWhenFileExists is false: a second run keeps what is there.
		Files.writeString(Paths.get(OUT + "web/html/userinfo.html"), "edited");
		// The second run must see the edited file and skip it.
		Jobs.run(() -> GenerateView.main(new String[0]));
		assertEquals("edited", Jobs.read(OUT + "web/html/userinfo.html"));
	}
}
