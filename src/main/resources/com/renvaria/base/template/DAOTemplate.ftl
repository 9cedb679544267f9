package ${packages}

<#list imports as line>
${line}
</#list>

/**
 * DAO of table ${tableName}
 * @author ${users}
 * @version ${version}
 */
@Repository
public class ${beanName}Dao {

    private static final String COLUMNS = "${column_list_str}";

    @Resource
    private JdbcTemplate jdbcTemplate;

    public ${beanName}PO findBy${pkBeanName}(${pkType} ${pkBeanName?uncap_first}) {
        List<${beanName}PO> list = jdbcTemplate.query("SELECT " + COLUMNS + " FROM ${tableName} WHERE ${pkColumName} = ?",
                new Object[] { ${pkBeanName?uncap_first} }, new DAORowMapper<${beanName}PO>(${beanName}PO.class));
        return list.isEmpty() ? null : list.get(0);
    }

    public List<${beanName}PO> list() {
        return jdbcTemplate.query("SELECT " + COLUMNS + " FROM ${tableName}", new DAORowMapper<${beanName}PO>(${beanName}PO.class));
    }

    public int insert(${beanName}PO po) {
        return jdbcTemplate.update("INSERT INTO ${tableName} (<#list columnList as column>${column}<#sep>, </#list>) VALUES (<#list columnList as column>?<#sep>, </#list>)",
                <#list reqParameterToPOMap?keys as property>po.get${property}()<#sep>, </#list>);
    }

    public int update(${beanName}PO po) {
        return jdbcTemplate.update("UPDATE ${tableName} SET <#list columnList as column>${column} = ?<#sep>, </#list> WHERE ${pkColumName} = ?",
                <#list reqParameterToPOMap?keys as property>po.get${property}(), </#list>po.get${pkBeanName}());
    }

    public int delete(${pkType} ${pkBeanName?uncap_first}) {
        return jdbcTemplate.update("DELETE FROM ${tableName} WHERE ${pkColumName} = ?", ${pkBeanName?uncap_first});
    }

    public ${beanName}PO mapToPO(Map<String, Object> map) {
        ${beanName}PO po = new ${beanName}PO();
<#list reqParameterToPOMap?values as line>
        po.set${line};
</#list>
        return po;
    }
}
