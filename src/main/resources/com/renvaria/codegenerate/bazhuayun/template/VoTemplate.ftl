package ${basePackage}.bean.vo;

/**
 * Response data of table ${tablemodel.tableName}
 * @version ${version}
 */
public class ${voClassSimpleName} implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
<#list tablemodel.columnlist as column>

    /** ${column.columnRemarks} */
    private ${column.columnJAVAType} ${column.columnName};
</#list>
<#include "Accessors.ftl">
}
