package com.renvaria.codegenerate.business.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaria.codegenerate.Jobs;

import org.junit.jupiter.api.Test;

class TempVelocityTest {

	@Test
	void translatesAFormulaThroughTheTemplate() throws Exception {
		assertTrue(Jobs.run(() -> TempVelocity.main(new String[0])).contains("private BigDecimal agentProfit;"));

		// freight = goodsMoney + freight, written with the names of getEnName's table.
		String out = Jobs.run(() -> TempVelocity.generate("\u6769\u612f\u5782=\u6e1a\u6d9c\u63e3\u6d60\u950b\u7278+\u6769\u612f\u5782"));
		assertTrue(out.contains("private BigDecimal goodsMoney;\nprivate BigDecimal freight;\nprivate BigDecimal freight;\n"));
		assertTrue(out.contains("freight=goodsMoney+freight;"));

		// Two names with no operator between them read as one name, which the table lacks.
		out = Jobs.run(() -> TempVelocity.generate("\u6769\u612f\u5782=\u6e1a\u6d9c\u63e3\u6d60\u950b\u7278\u6769\u612f\u5782"));
		assertTrue(out.contains("private BigDecimal errorVal;"));
		assertTrue(out.contains("freight=errorVal;"));

		// shichiGoodsMoney = goodsMoney * 2: the shorter name ends the longer one.
		out = Jobs.run(() -> TempVelocity.generate("\u7487\u66de\u6086\u6e1a\u6d9c\u63e3\u6d60\u950b\u7278=\u6e1a\u6d9c\u63e3\u6d60\u950b\u7278*2"));
		assertTrue(out.contains("shichiGoodsMoney=goodsMoney*2;"));
	}
}
