/*
 * Holds the values the code templates read for one table: the base package, a version string,
 * class and field names derived from the table name, a generated toString body, and a TableModel
 * describing the columns. The constructor computes all of them once from the table name and the
 * column vector. The getters expose them to FreeMarker and to GenerateCode's path building. The
 * setters replace single values without recomputing any of the others.
 */
package com.renvaria.codegenerate.bazhuayun.model;

import com.renvaria.codegenerate.db.TableColumn;
import com.renvaria.codegenerate.model.po.ColumnModel;
import com.renvaria.codegenerate.model.po.TableModel;
import com.renvaria.codegenerate.tools.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ApiModel {
    /**
     * The only field not derived from the table; GenerateCode turns it into the output folder
     * path.
     */
    private String basePackage;

        /**
         * 版本号
         */
        private String version;
    
        /**
         * dto类名
         */
        private String dtoClassSimpleName;
    
        /**
         * entity类名
         */
        private String entityClassSimpleName;

        /**
         * service类名
         */
        private String serviceClassSimpleName;

        /**
         * service引用字段名
         */
        private String serviceClassFieldName;

        /**
         * service实现类名
         */
        private String serviceImplClassSimpleName;
    
        /**
         * repository类名
         */
        private String repositoryClassSimpleName;
    
        /**
         * repository引用字段名
         */
        private String repositoryClassFieldName;
    
        /**
         * vo类名
         */
        private String voClassSimpleName;
    
        /**
         * controller映射名
         */
        private String controllerMap;
    
        /**
         * control类名
         */
        private String controllerClassName;
    
        /**
         * toString方法
         */
        private String toStringMethodBody;

    /**
     * 表格信息
     */
    private TableModel tablemodel;
    
    public ApiModel(String dbName,String tableName, Vector<TableColumn> columnsInTable, String version, String basePackage) throws SQLException {
        // The table model is built first and reads the first column, so an empty column vector
        // throws here before any name is set.
        tablemodel = createTableModel(dbName,columnsInTable);
        this.version = version;
        this.basePackage = basePackage;
        // Two forms of the table name feed every derived name. The upper-first form P gives the
        // class names PDto, PEntity, PRepository, PService, PServiceImpl, PVo and PController. The
        // lower-first form p gives the field names pRepository and pService.
        String classSimpleNamePreffix = StringUtil.formatBeanNameFirstUpper(tableName);
        String classFieldNamePreffix = StringUtil.formatBeanNameFirstLow(tableName);
        this.dtoClassSimpleName = classSimpleNamePreffix + "Dto";
        this.entityClassSimpleName = classSimpleNamePreffix + "Entity";
        this.repositoryClassFieldName = classFieldNamePreffix + "Repository";
        this.repositoryClassSimpleName = classSimpleNamePreffix + "Repository";
        this.serviceClassFieldName = classFieldNamePreffix + "Service";
        this.serviceClassSimpleName = classSimpleNamePreffix + "Service";
        this.serviceImplClassSimpleName = classSimpleNamePreffix + "ServiceImpl";
        this.voClassSimpleName = classSimpleNamePreffix + "Vo";
        this.toStringMethodBody = getEntityToString(columnsInTable);
        this.controllerClassName = classSimpleNamePreffix + "Controller";
        // The URL mapping is the raw table name with underscores removed, not the formatted bean
        // name: "order_item" becomes "orderitem".
        this.controllerMap = tableName.replace("_","");
    }


    /**
     * Builds Java expression text, not a runtime string: each column's lower bean name appears
     * once as a label inside a string literal and once as a variable joined with +. For columns a
     * and b the result is [a="+a+",b="+b+"]". For a single column c it is [c="+c+"]". For an empty
     * vector the loop is skipped, giving [+"]".
     */
    private String getEntityToString(Vector<TableColumn> ColumnsInTable) throws SQLException {
        StringBuffer returnbuffer = new StringBuffer();
        returnbuffer.append("[");
        TableColumn colum;
        int iLen = ColumnsInTable.size() - 1;
        for (int i = 0; i <= iLen; i++) {
            colum = ColumnsInTable.get(i);
            String tempName = colum.getColumBeanLName();
            // The last column gets no trailing + because the +"]" appended after the loop supplies
            // it.
            if (i == iLen) {
                if (i == 0) {
                    returnbuffer.append(tempName).append("=").append("\"").append("+").append(tempName);
                } else {
                    returnbuffer.append("\",").append(tempName).append("=").append("\"").append("+").append(tempName);
                }

            } else {
                // Only index 0 omits the leading ", which closes the previous literal and adds the
                // separating comma.
                if (i == 0) {
                    returnbuffer.append(tempName).append("=").append("\"").append("+").append(tempName).append("+");
                } else {
                    returnbuffer.append("\",").append(tempName).append("=").append("\"").append("+").append(tempName).append("+");
                }
            }
        }
        returnbuffer.append("+\"]\"");
        return returnbuffer.toString();
    }

    /**
     * Copies each TableColumn into a ColumnModel in vector order. columnName gets the lower bean
     * name, columnUName gets the raw database column name, and columnMethodName gets the upper
     * bean name.
     */
    private TableModel createTableModel(String dbName,Vector<TableColumn> columnsInTable) {
        TableModel tm = new TableModel();
        List<ColumnModel> clist = new ArrayList<ColumnModel>();
        TableColumn colum;
        ColumnModel cm;
        int len = columnsInTable.size();
        for (int i = 0; i < len; i++) {
            colum = columnsInTable.get(i);
            cm = new ColumnModel();
            String sColumnBeanName = colum.getColumBeanLName();
            String sSetColumnBeanName = colum.getColumBeanUName();
            cm.setColumnName(sColumnBeanName);
            cm.setColumnUName(colum.getColumnName());
            cm.setColumnMethodName(sSetColumnBeanName);
            cm.setColumnRemarks(colum.getRemarks());
            cm.setColumnJAVAType(colum.getJAVADataType());
            cm.setColumnSQLType(colum.getDataType());
            cm.setPrimaryKey(colum.isPrimaryKey());
            clist.add(cm);
        }
        tm.setColumnlist(clist);
        // The table name comes from the first column rather than from the constructor's tableName
        // argument, so at least one column is required.
        tm.setTableName(columnsInTable.get(0).getTableName());
        tm.setSchemeName(dbName);
        return tm;
    }

    /**
     * FreeMarker templates resolve properties against these getters, so renaming a getter changes
     * the name the templates must use.
     */
    public String getBasePackage() {
        return basePackage;
    }

    /**
     * Changing basePackage after construction leaves every derived name as it was, since none is
     * computed from it.
     */
    public void setBasePackage(String basePackage) {
        this.basePackage = basePackage;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDtoClassSimpleName() {
        return dtoClassSimpleName;
    }

    public void setDtoClassSimpleName(String dtoClassSimpleName) {
        this.dtoClassSimpleName = dtoClassSimpleName;
    }

    public String getEntityClassSimpleName() {
        return entityClassSimpleName;
    }

    public void setEntityClassSimpleName(String entityClassSimpleName) {
        this.entityClassSimpleName = entityClassSimpleName;
    }

    public String getServiceClassSimpleName() {
        return serviceClassSimpleName;
    }

    public void setServiceClassSimpleName(String serviceClassSimpleName) {
        this.serviceClassSimpleName = serviceClassSimpleName;
    }

    public String getServiceClassFieldName() {
        return serviceClassFieldName;
    }

    public void setServiceClassFieldName(String serviceClassFieldName) {
        this.serviceClassFieldName = serviceClassFieldName;
    }

    public String getServiceImplClassSimpleName() {
        return serviceImplClassSimpleName;
    }

    public void setServiceImplClassSimpleName(String serviceImplClassSimpleName) {
        this.serviceImplClassSimpleName = serviceImplClassSimpleName;
    }

    public String getRepositoryClassSimpleName() {
        return repositoryClassSimpleName;
    }

    public void setRepositoryClassSimpleName(String repositoryClassSimpleName) {
        this.repositoryClassSimpleName = repositoryClassSimpleName;
    }

    public String getRepositoryClassFieldName() {
        return repositoryClassFieldName;
    }

    public void setRepositoryClassFieldName(String repositoryClassFieldName) {
        this.repositoryClassFieldName = repositoryClassFieldName;
    }

    public String getVoClassSimpleName() {
        return voClassSimpleName;
    }

    public void setVoClassSimpleName(String voClassSimpleName) {
        this.voClassSimpleName = voClassSimpleName;
    }

    public String getControllerMap() {
        return controllerMap;
    }

    public void setControllerMap(String controllerMap) {
        this.controllerMap = controllerMap;
    }

    public String getControllerClassName() {
        return controllerClassName;
    }

    public void setControllerClassName(String controllerClassName) {
        this.controllerClassName = controllerClassName;
    }

    public String getToStringMethodBody() {
        return toStringMethodBody;
    }

    public void setToStringMethodBody(String toStringMethodBody) {
        this.toStringMethodBody = toStringMethodBody;
    }

    public TableModel getTablemodel() {
        return tablemodel;
    }

    /**
     * Replacing the table model does not rebuild toStringMethodBody, which stays computed from the
     * original column vector.
     */
    public void setTablemodel(TableModel tablemodel) {
        this.tablemodel = tablemodel;
    }
}
