package ${basePackage}.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ${basePackage}.bean.dto.${dtoClassSimpleName};
import ${basePackage}.bean.entity.${entityClassSimpleName};
import ${basePackage}.bean.vo.${voClassSimpleName};
import ${basePackage}.repository.${repositoryClassSimpleName};
import ${basePackage}.service.${serviceClassSimpleName};

/**
 * Service implementation of table ${tablemodel.tableName}
 * @version ${version}
 */
@Service
public class ${serviceImplClassSimpleName} implements ${serviceClassSimpleName} {

    @Autowired
    private ${repositoryClassSimpleName} ${repositoryClassFieldName};

    @Override
    public List<${voClassSimpleName}> findAll() {
        List<${voClassSimpleName}> list = new ArrayList<${voClassSimpleName}>();
        for (${entityClassSimpleName} entity : ${repositoryClassFieldName}.findAll()) {
            list.add(toVo(entity));
        }
        return list;
    }

    @Override
    public ${voClassSimpleName} save(${dtoClassSimpleName} dto) {
        ${entityClassSimpleName} entity = new ${entityClassSimpleName}();
<#list tablemodel.columnlist as column>
        entity.set${column.columnMethodName}(dto.get${column.columnMethodName}());
</#list>
        return toVo(${repositoryClassFieldName}.save(entity));
    }

    private ${voClassSimpleName} toVo(${entityClassSimpleName} entity) {
        ${voClassSimpleName} vo = new ${voClassSimpleName}();
<#list tablemodel.columnlist as column>
        vo.set${column.columnMethodName}(entity.get${column.columnMethodName}());
</#list>
        return vo;
    }
}
