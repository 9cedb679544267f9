-- Sample schema for the generators, loaded by mariadb.sh. Safe to load again.
CREATE USER IF NOT EXISTS 'codegen'@'%' IDENTIFIED BY 'codegen';
GRANT ALL PRIVILEGES ON codegen.* TO 'codegen'@'%';

CREATE DATABASE IF NOT EXISTS codegen;
USE codegen;

-- A table with a primary key and varied columns.
CREATE TABLE IF NOT EXISTS user_info (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY COMMENT 'ID:user id',
  age INT NOT NULL COMMENT 'Age:years',
  user_name VARCHAR(50) NOT NULL COMMENT 'Name:login name',
  balance DECIMAL(10,2) NOT NULL COMMENT 'Balance:account balance',
  created_at DATETIME NOT NULL COMMENT 'Created:creation time',
  nick_name VARCHAR(30) NULL
);

-- A second table with a primary key.
CREATE TABLE IF NOT EXISTS order_item (
  item_id INT NOT NULL PRIMARY KEY COMMENT 'Item:item id',
  title VARCHAR(100) NOT NULL COMMENT 'Title:item title'
);

-- A table without a primary key: the generators report and skip it.
CREATE TABLE IF NOT EXISTS audit_log (
  message VARCHAR(200) NULL,
  logged_at DATETIME NULL
);
