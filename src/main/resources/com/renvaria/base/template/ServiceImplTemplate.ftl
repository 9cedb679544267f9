package ${packageInfo}.impl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import ${packageInfo}.${beanClassName}Service;
import ${poPackageInfo}.${beanClassName}Dao;
import ${poPackageInfo}.${beanClassName}PO;
import ${utilPackageInfo}.*;

@Service
public class ${beanClassName}ServiceImpl implements ${beanClassName}Service {

    @Resource
    private ${beanClassName}Dao ${beanFieldName}Dao;

    @Override
    public List<${beanClassName}PO> list() {
        return ${beanFieldName}Dao.list();
    }

    @Override
    public int save(${beanClassName}PO ${beanFieldName}) {
        return ${beanFieldName}Dao.insert(${beanFieldName});
    }

    @Override
    public int update(${beanClassName}PO ${beanFieldName}) {
        return ${beanFieldName}Dao.update(${beanFieldName});
    }
}
