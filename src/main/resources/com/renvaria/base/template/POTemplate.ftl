package ${packages}

/**
 * PO of table ${tablemodel.tableName}
 * @author ${users}
 * @version ${version}
 */
public class ${name}PO implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
<#list tablemodel.columnlist as column>

    /** ${column.columnRemarks} */
    private ${column.columnJAVAType} ${column.columnName};
</#list>
<#include "Accessors.ftl">

    @Override
    public String toString() {
        return "${name}PO ${toStringMethodBody};
    }
}
