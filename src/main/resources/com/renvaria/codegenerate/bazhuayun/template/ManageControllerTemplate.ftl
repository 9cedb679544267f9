package ${basePackage}.controller.manage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ${basePackage}.bean.dto.${dtoClassSimpleName};
import ${basePackage}.bean.vo.${voClassSimpleName};
import ${basePackage}.service.${serviceClassSimpleName};

/**
 * Management API of table ${tablemodel.tableName}
 * @version ${version}
 */
@RestController
@RequestMapping("/${controllerMap}")
public class ${controllerClassName} {

    @Autowired
    private ${serviceClassSimpleName} ${serviceClassFieldName};

    @PostMapping
    public ${voClassSimpleName} save(@RequestBody ${dtoClassSimpleName} dto) {
        return ${serviceClassFieldName}.save(dto);
    }
}
