/*
 * Runs GenerateVCSDP with no arguments and expects the PO, DAO, controller, service,
 * implementation, HTML page and script for each table that has a primary key. It checks the
 * package lines, imports and class headers of the UserInfo controller and service implementation.
 * audit_log, which has no key, must produce neither a controller nor a page.
 */
package com.renvaria.codegenerate.business;

import static com.renvaria.codegenerate.Jobs.OUT;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaria.codegenerate.Jobs;

import org.junit.jupiter.api.Test;

class GenerateVCSDPTest {

	@Test
	void writesEveryLayerPerKeyedTable() throws Exception {
		// Clears OUT so that the assertFalse checks cannot pass or fail on files left by other
		// tests.
		Jobs.delete(OUT);
		Jobs.run(() -> GenerateVCSDP.main(new String[0]));

		// One file for every layer, spread over the db, module and web folders.
		for (String file : new String[] { "db/orderitem/OrderItemPO.java", "db/orderitem/OrderItemDao.java",
				"module/controller/OrderItemController.java", "module/service/OrderItemService.java",
				"module/service/impl/OrderItemServiceImpl.java", "web/html/orderitem.html", "web/js/orderitem.js" }) {
			assertTrue(Jobs.exists(OUT + file), file);
		}
		String controller = Jobs.read(OUT + "module/controller/UserInfoController.java");
		assertTrue(controller.startsWith("package com.example.module.controller;"));
		assertTrue(controller.contains("import com.example.db.userinfo.UserInfoPO;"));
		// The mapping annotation sits alone on the line directly above the class header.
		assertTrue(controller.contains("@RequestMapping(\"/userinfo\")\npublic class UserInfoController {"));
		assertTrue(controller.contains("private UserInfoService userInfoService;"));

		String impl = Jobs.read(OUT + "module/service/impl/UserInfoServiceImpl.java");
		assertTrue(impl.startsWith("package com.example.module.service.impl;"));
		assertTrue(impl.contains("import com.example.db.userinfo.UserInfoDao;"));
		assertTrue(impl.contains("public class UserInfoServiceImpl implements UserInfoService {"));

		// audit_log has no primary key, so no layer is generated for it.
		assertFalse(Jobs.exists(OUT + "module/controller/AuditLogController.java"));
		assertFalse(Jobs.exists(OUT + "web/html/auditlog.html"));
	}
}
