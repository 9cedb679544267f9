/*
 * Runs GenerateCS with no arguments, so it takes its settings from config.properties. It checks
 * that a controller, a service interface and a service implementation are written for each sample
 * table below target/generated/module.
 */
package com.renvaria.codegenerate.business;

import static com.renvaria.codegenerate.Jobs.OUT;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaria.codegenerate.Jobs;

import org.junit.jupiter.api.Test;

class GenerateCSTest {

	@Test
	void writesControllerAndServicePerTable() throws Exception {
		// Clears OUT so the files checked below come from this run alone.
		Jobs.delete(OUT);
		Jobs.run(() -> GenerateCS.main(new String[0]));

		String controller = Jobs.read(OUT + "module/controller/OrderItemController.java");
		assertTrue(controller.contains("@RequestMapping(\"/orderitem\")"));
		assertTrue(controller.contains("public List<OrderItemPO> list() {"));

		String service = Jobs.read(OUT + "module/service/OrderItemService.java");
		assertTrue(service.startsWith("package com.example.module.service;"));
		// The service imports the PO from a db package named after the lower-cased bean name,
		// orderitem.
		assertTrue(service.contains("import com.example.db.orderitem.OrderItemPO;"));
		assertTrue(service.contains("public interface OrderItemService {"));

		String impl = Jobs.read(OUT + "module/service/impl/OrderItemServiceImpl.java");
		// The implementation forwards inserts to the DAO field named after the lower-first bean
		// name.
		assertTrue(impl.contains("return orderItemDao.insert(orderItem);"));
		assertTrue(Jobs.exists(OUT + "module/service/impl/UserInfoServiceImpl.java"));
	}
}
