<#-- Getter and setter of each column; included by the bean templates. -->
<#list tablemodel.columnlist as column>

    public ${column.columnJAVAType} get${column.columnMethodName}() {
        return ${column.columnName};
    }

    public void set${column.columnMethodName}(${column.columnJAVAType} ${column.columnName}) {
        this.${column.columnName} = ${column.columnName};
    }
</#list>
