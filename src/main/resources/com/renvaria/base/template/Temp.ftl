// ${cnFunc}
<#list propertyList as property>
private BigDecimal ${property};
</#list>
private BigDecimal ${result};

${enFunc};
