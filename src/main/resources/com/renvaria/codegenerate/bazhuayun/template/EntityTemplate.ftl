package ${basePackage}.bean.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity of table ${tablemodel.schemeName}.${tablemodel.tableName}
 * @version ${version}
 */
@Entity
@Table(name = "${tablemodel.tableName}")
public class ${entityClassSimpleName} implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
<#list tablemodel.columnlist as column>

    /** ${column.columnRemarks} */
<#if column.primaryKey>
    @Id
</#if>
    @Column(name = "${column.columnUName}")
    private ${column.columnJAVAType} ${column.columnName};
</#list>
<#include "Accessors.ftl">

    @Override
    public String toString() {
        return "${entityClassSimpleName} ${toStringMethodBody};
    }
}
